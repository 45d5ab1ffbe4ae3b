/*
 * Back button of the software upgrade page. It switches the main screen to the upgrade helper
 * child page with the same animations as the back key.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class SoftwareUpgradeBackClickListener implements View.OnClickListener{

	final SoftwareUpgradeUI	outer;

	SoftwareUpgradeBackClickListener(SoftwareUpgradeUI outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_UPGRADE_HELPER, true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
