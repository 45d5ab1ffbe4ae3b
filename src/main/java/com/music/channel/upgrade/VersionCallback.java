/*
 * Forwards the hardware version, null included, to VersionUpdateTask through the success page's
 * run method.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;

class VersionCallback implements MiSoundManager.StringCallback{

	final HardwareUpgradeSuccessUI	outer;

	VersionCallback(HardwareUpgradeSuccessUI outer) {
		this.outer = outer;
	}

	public void onCallback(String version) {
				this.outer.run(new VersionUpdateTask(this, version));
	}
}
