/*
 * Receives the device name from MiSoundManager, drops a null name, and passes the rest through the
 * page's run method to SoundNameUpdateTask.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;

class SoundNameCallback implements MiSoundManager.StringCallback {
	final HardwareResetPage	outer;

	SoundNameCallback(HardwareResetPage outer) {
		this.outer = outer;
	}

	public void onCallback(String name) {
		if (name == null)
			return;
		this.outer.run(new SoundNameUpdateTask(this, name));
	}
}
