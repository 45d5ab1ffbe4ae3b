/*
 * Receives the full local audio list, passes it through LocalMediaSource.handleAudioList with the
 * page's context, and hands the result to the page in a FolderListApplier run through page.run.
 */
package com.music.channel.ui.library;

import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.source.media.LocalMediaSource;

import java.util.ArrayList;

class AudioLoadCallback implements LocalMediaSource.ListCallback {
    final AudioLoadTask task;

    AudioLoadCallback(AudioLoadTask task) {
        this.task = task;
    }

	/**
	 * The cast below assumes the source delivers Audio items for this request.
	 */
	@Override
	public void onSuccess(MediaItem context,
			ArrayList<? extends MediaItem> object) {
		// prepare the loaded audios for the page
		ArrayList<Audio> audios = (ArrayList<Audio>) object;
		
		audios = LocalMediaSource.handleAudioList(this.task.page.context, audios);

		// set audio list
		this.task.page.run(new FolderListApplier(this, audios));
	}
}
