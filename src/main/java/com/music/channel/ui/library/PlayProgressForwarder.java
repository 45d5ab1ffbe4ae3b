/*
 * Receives playback progress from MiSoundManager and passes each position and duration to a
 * SearchMusicProgressUpdateRunnable run through the search page.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;

	class PlayProgressForwarder extends MiSoundManager.PlayingProgressListener{

		final SearchMusicPage owner;
		PlayProgressForwarder(SearchMusicPage owner){
			super();
			this.owner = owner;
		}
		@Override
		public void onPlayingProgress(String url, int position, int duration, String streamContent, String formatString) {
			super.onPlayingProgress(url, position, duration);
			// The position and duration are captured in the runnable, so the row update uses the
			// values of this report.
			owner.run(new SearchMusicProgressUpdateRunnable(this, position, duration)); 
		}

	}
