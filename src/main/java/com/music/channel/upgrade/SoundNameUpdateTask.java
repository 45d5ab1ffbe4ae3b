/*
 * Writes the received name into the name view of HardwareResetPage, and skips the update while the
 * page has no container.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class SoundNameUpdateTask implements Runnable{

	final SoundNameCallback	owner;
	final String			text;

	SoundNameUpdateTask(SoundNameCallback owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	public void run() {
		if (this.owner.outer.container != null)
			ViewFinder.$(this.owner.outer.container, R.id.xiaomi_sound).setText(this.text);
	}
}
