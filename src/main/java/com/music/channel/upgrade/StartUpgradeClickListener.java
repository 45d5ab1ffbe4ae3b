/*
 * Switches the main screen to the hardware upgrade progress page, then starts the upgrade on that
 * page, in that order.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.ui.MainAppScreen;

class StartUpgradeClickListener implements View.OnClickListener {
	final HardwareUpgradeUI	outer;

	StartUpgradeClickListener(HardwareUpgradeUI outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_HARDWARE_UPGRADE_PROGRESS, true);
		UpgradeProgressUI.getInstance().startUpgrade();
	}
}
