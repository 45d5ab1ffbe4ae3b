package com.music.channel.radio.search;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class PlayStateForwarder implements MiSoundManager.PlayStateListener {
	final RadioDetailPanel page;
	
	PlayStateForwarder(final RadioDetailPanel page) {
		this.page = page;
	}
	
	@Override
	public void onPlayStateChanged(final PlayState state) {
		page.run(new PlayStateUpdateTask(this, state));
	}
}
