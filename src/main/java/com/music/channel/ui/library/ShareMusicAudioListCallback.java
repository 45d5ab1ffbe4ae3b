/*
 * Handles one page of tracks from the storage device: appends them when the result is non-null and
 * in every case ends the list refresh, so a null result still stops the spinner.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.AudioList;

class ShareMusicAudioListCallback implements MiSoundManager.DataCallback {
	final ShareMusicPage page;
	
	ShareMusicAudioListCallback(ShareMusicPage page) {
		this.page = page;
	}
	
	@Override
	public void onCallback(AidlMessage result) {
		final AudioList audioList = (AudioList)result;
		if (audioList != null) {
			this.page.appendAudios(audioList.tracks);
		}
		this.page.run(new ListRefreshDoneAfterCallback(this));
	}
}
