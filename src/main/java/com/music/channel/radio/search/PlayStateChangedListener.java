/*
 * Forwards each play state change of the radio detail panel as a PlayStateUpdateTask passed to
 * page.run, rather than touching views in the callback.
 */
package com.music.channel.radio.search;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class PlayStateChangedListener implements MiSoundManager.PlayStateListener {
	final RadioDetailPanel page;
	
	PlayStateChangedListener(final RadioDetailPanel page) {
		this.page = page;
	}
	
	@Override
	public void onPlayStateChanged(final PlayState state) {
		page.run(new PlayStateUpdateTask(this, state));
	}
}
