/*
 * Forwards each play-state change from MiSoundManager to the share-music page by giving a
 * ShareMusicPlayStateUpdater to the page's run method.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class PlayStateChangeListener implements MiSoundManager.PlayStateListener {
	
	final ShareMusicPage owner;
	
	PlayStateChangeListener(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onPlayStateChanged(PlayState playState) {

		owner.run(new ShareMusicPlayStateUpdater(this, playState));
	}
}
