/*
 * Forwards playback progress reports to the share music page's selected row, posting a
 * ProgressLineUpdater through the owner.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;

class ShareMusicPlayingProgressListener extends MiSoundManager.PlayingProgressListener {
	
	final ShareMusicPage owner;
	
	ShareMusicPlayingProgressListener(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onPlayingProgress(String itemId, int duration, int position,
			String albumArtUri, String currentUri) {
		// Only the item id, duration and position go to the base class. The album art and current
		// URI are not used.
		super.onPlayingProgress(itemId, duration, position);
		
		owner.run(new ProgressLineUpdater(this, duration, position));
	}
}
