/*
 * Back button of the hardware upgrade success page. It returns the main screen to the upgrade
 * helper child page with the same push-left-in and push-right-out animations as the back key.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class HardwareUpgradeSuccessBackClickListener implements View.OnClickListener{

	final HardwareUpgradeSuccessUI	outer;

	HardwareUpgradeSuccessBackClickListener(HardwareUpgradeSuccessUI outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_UPGRADE_HELPER, true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
