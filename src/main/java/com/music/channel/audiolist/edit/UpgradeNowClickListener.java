/*
 * Handles the upgrade-now button of the dialog from UpgradeStateRunnable: closes the menu layer,
 * switches the main screen to the upgrade helper child UI, then hands the page's upgradeState to
 * UpgradeHelper before calling startUpgrade.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.MenuScreen;
import com.music.channel.upgrade.UpgradeHelper;

class UpgradeNowClickListener implements View.OnClickListener {
	final UpgradeStateRunnable owner;
	
	UpgradeNowClickListener(UpgradeStateRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MenuScreen.getInstance().hideMenuLayer();
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_UPGRADE_HELPER, false);
		UpgradeHelper.getInstance().setUpgradeState(owner.page.upgradeState);
		UpgradeHelper.getInstance().startUpgrade();
	}

}
