/*
 * Handles the not-now button of the upgrade dialog from UpgradeStateRunnable; it only closes the
 * menu layer, leaving the prompt in place.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class UpgradeLaterClickListener implements View.OnClickListener {
	final UpgradeStateRunnable owner;
	
	UpgradeLaterClickListener(UpgradeStateRunnable owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MenuScreen.getInstance().hideMenuLayer();
	}

}
