/*
 * Writes received text into the hardware upgrade description view of the UpgradeHelper layer.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HardwareUpgradeRunnable implements Runnable {

	final HardwareUpgradeCallback callback;
	final String text;
	
	HardwareUpgradeRunnable(HardwareUpgradeCallback callback, String text) {
		this.callback = callback;
		this.text = text;
	}

	@Override
	public void run() {
		// Visibility is read from the UpgradeHelper singleton, not from callback.layer. A null
		// text or a null root view leaves the view unchanged.
		if (UpgradeHelper.getInstance().isShowing()) {
			if (text != null && callback.layer.rootView != null) {
				ViewFinder.$(callback.layer.rootView, R.id.hardware_upgrade_desc).setText(text);
			}
		}
	}
	
}
