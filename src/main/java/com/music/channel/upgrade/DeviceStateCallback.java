/*
 * Receives the device's upgrade state string, which may be null, and hands it in a
 * StateUpdateRunnable to the helper's run method.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;

class DeviceStateCallback implements MiSoundManager.StringCallback {
	final UpgradeHandler handler;
	
	DeviceStateCallback(UpgradeHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onCallback(String state) {
		handler.upgradeHelper.run(new StateUpdateRunnable(this, state));
	}
};
