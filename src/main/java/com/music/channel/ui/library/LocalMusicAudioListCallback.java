/*
 * Receives a page of audios from MiSoundManager for LocalMusicPanel, passes its tracks to
 * addAudios and then schedules the end of the song list's refresh state.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AudioList;

class LocalMusicAudioListCallback implements MiSoundManager.DataCallback {
	final LocalMusicPanel panel;

	LocalMusicAudioListCallback(final LocalMusicPanel instance) {
		panel = instance;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onCallback(AidlMessage msg) {
		AudioList trackList = (AudioList) msg;
		if (trackList != null) {
			panel.addAudios(trackList.tracks, trackList.limit);
		}

		// This runs even when the message is null, so the pull-up indicator is reset on every
		// callback.
		panel.run(new AudioListRefreshCompleteTask(
				this));
	}
}
