/*
 * Receives playback progress for UsbStoragePage. The base class gets the first three arguments,
 * and each update is posted as a ProgressLineUpdateRunnable through the page's run.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;

class UsbStoragePlaybackProgressListener extends MiSoundManager.PlayingProgressListener {

	final UsbStoragePage owner;

	UsbStoragePlaybackProgressListener(UsbStoragePage owner) {
		this.owner = owner;
	}

	@Override
	public void onPlayingProgress(String audioId, int progress, int playingDuration, String playingURI, String playingMetaData) {
		super.onPlayingProgress(audioId, progress, playingDuration);
		this.owner.run(new ProgressLineUpdateRunnable(this, progress, playingDuration));
	}
}
