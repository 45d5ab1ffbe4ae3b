/*
 * Receives play-state changes from MiSoundManager and passes each one to the page's run method as
 * a PlayStateTask.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class PagePlayStateListener implements MiSoundManager.PlayStateListener {
	
	final AudioListPage owner;
	
	PagePlayStateListener(AudioListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onPlayStateChanged(PlayState state) {
		this.owner.run(new PlayStateTask(this, state));
	}

}
