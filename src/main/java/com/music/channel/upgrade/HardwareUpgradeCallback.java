/*
 * Receives a string from MiSoundManager and hands it to RootScreen.run wrapped in a
 * HardwareUpgradeRunnable, which writes it into the hardware upgrade description view.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.ui.RootScreen;

class HardwareUpgradeCallback implements MiSoundManager.StringCallback {

	final UpgradeHelper layer;
	
	HardwareUpgradeCallback(UpgradeHelper layer) {
		this.layer = layer;
	}
	
	@Override
	public void onCallback(String data) {
		RootScreen.getInstance().run(new HardwareUpgradeRunnable(this, data));
	}
	
}
