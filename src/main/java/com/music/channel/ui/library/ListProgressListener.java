package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;

class ListProgressListener extends MiSoundManager.PlayingProgressListener {
	
	final UsbMusicPage owner;
	ListProgressListener(UsbMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onPlayingProgress(String title,
			int currentPosition, int currentDuration, String currentArtist,
			String currentAlbum) {
		// Hands title, position and duration to the base listener; artist and album go unused.
		// UsbMusicAudioItemRenderer reads currentPosition/currentDuration from this listener.
		super.onPlayingProgress(title, currentPosition, currentDuration);
		
		owner.run(new UsbMusicProgressUpdateTask(this, currentPosition, currentDuration));
	}
	
}
