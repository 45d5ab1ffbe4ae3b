/*
 * Handles taps on the check-upgrade button according to the UpdateButtonState kept in the button's
 * tag. CHECK_UPDATE starts a check and UPDATE_NOW starts the upgrade.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class CheckUpgradeClickListener implements View.OnClickListener {

	final UpgradeHelper layer;
	
	CheckUpgradeClickListener(UpgradeHelper layer) {
		this.layer = layer;
	}
	
	@Override
	public void onClick(View v) {
		UpgradeHelper.UpdateButtonState buttonState = (UpgradeHelper.UpdateButtonState) ViewFinder.$(layer.rootView, R.id.btn_check_upgrade).getTag();
		// With no tag set yet, the tap does nothing.
		if (buttonState != null) {
			if (buttonState == UpgradeHelper.UpdateButtonState.CHECK_UPDATE) {
				// check update
				layer.lastCheckTime = System.currentTimeMillis();
				// The time stored in lastCheckTime is the same value handed to checkUpgrade, so
				// the two always agree.
				layer.checkUpgrade(true, layer.lastCheckTime, null);
			}
			else if (buttonState == UpgradeHelper.UpdateButtonState.UPDATE_NOW) {
				layer.startUpgrade();
			}
			else if (buttonState == UpgradeHelper.UpdateButtonState.UPDATING) {
				
			}
		}
	}
	
}
