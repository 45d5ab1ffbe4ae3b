/*
 * Forwards each play state change from MiSoundManager to a PlayStateChangedRunnable run through
 * the search page; the page registers this observer in onInitialize and removes it in onFinalize.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

	class PlayStateObserver implements MiSoundManager.PlayStateListener{
		final SearchMusicPage owner;

		PlayStateObserver(SearchMusicPage owner){
			this.owner = owner;
		}

		@Override
		public void onPlayStateChanged(final PlayState playState) {
			owner.run(new PlayStateChangedRunnable(this, playState));


		};
	}
