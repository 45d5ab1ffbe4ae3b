/*
 * Back button of the hardware upgrade page. It switches the main screen to the upgrade helper
 * child page with push-left-in and push-right-out animations, as the back key does.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class HardwareUpgradeBackClickListener implements View.OnClickListener{

	final HardwareUpgradeUI	outer;

	HardwareUpgradeBackClickListener(HardwareUpgradeUI outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_UPGRADE_HELPER, true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
