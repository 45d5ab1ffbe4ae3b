/*
 * Passes each playing-progress callback to the base class's three-argument handler, then posts the
 * position and duration to the page as a ProgressUpdateTask.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;

class PlaybackProgressListener extends MiSoundManager.PlayingProgressListener{
	
	final AudioListPage owner;
	
	PlaybackProgressListener(AudioListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPlayingProgress(String title, int position, int duration, String  currentURI, String currentURIMetaData) {
		super.onPlayingProgress(title, position, duration);
		this.owner.run(new ProgressUpdateTask(this, position, duration));
	}

}
