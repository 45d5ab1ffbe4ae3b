/*
 * Starts loading every local audio: it shows the root progress bar, then asks LocalMediaSource for
 * all audio with an AudioLoadCallback tied to this task's page.
 */
package com.music.channel.ui.library;

import com.music.channel.source.media.LocalMediaSource;
import com.music.channel.ui.RootScreen;

class AudioLoadTask implements Runnable {
    final PhoneStoragePage page;

    AudioLoadTask(PhoneStoragePage page) {
        this.page = page;
    }

	@Override
	public void run() {
		// load the audio list
		RootScreen.getInstance().showProgressBar();
		
		LocalMediaSource.getInstance().getAllAudioList(new AudioLoadCallback(this));

	}
}
