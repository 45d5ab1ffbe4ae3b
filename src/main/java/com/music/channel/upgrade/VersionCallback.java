package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;

/**
 * Passes every reply, null included, on to VersionUpdateTask, which filters it.
 */
class VersionCallback implements MiSoundManager.StringCallback{

	final HardwareUpgradeSuccessUI	outer;

	VersionCallback(HardwareUpgradeSuccessUI paramHardwareUpgradeSuccessUI) {
		this.outer = paramHardwareUpgradeSuccessUI;
	}

	public void onCallback(String paramString) {
				this.outer.run(new VersionUpdateTask(this, paramString));
	}
}
