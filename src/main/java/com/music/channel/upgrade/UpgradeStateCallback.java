/*
 * Passes each upgrade poll result, null included, to UpgradeProgressUpdateTask through the
 * progress page's run method.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;

class UpgradeStateCallback implements MiSoundManager.StringCallback {
	final UpgradeProgressHandler	owner;

	UpgradeStateCallback(UpgradeProgressHandler owner) {
		this.owner = owner;
	}

	public void onCallback(String state) {
		this.owner.owner.run(new UpgradeProgressUpdateTask(this, state));
		
	}
}
