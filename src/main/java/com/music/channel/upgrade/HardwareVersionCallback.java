/*
 * Forwards the hardware version string for one device check to a VersionCompareRunnable queued on
 * RootScreen, keeping the link back to that check.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.ui.RootScreen;

class HardwareVersionCallback implements MiSoundManager.StringCallback {
	final DeviceCheckCallback parent;

	HardwareVersionCallback(DeviceCheckCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onCallback(String ver) {	
		RootScreen.getInstance().run(new VersionCompareRunnable(this, ver));
	}
};
