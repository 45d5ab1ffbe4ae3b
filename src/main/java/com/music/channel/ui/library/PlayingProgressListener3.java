package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;

class PlayingProgressListener3 extends MiSoundManager.PlayingProgressListener {
final ArtistSongsPage owner;

PlayingProgressListener3(ArtistSongsPage owner) {
    this.owner = owner;
}

/**
 * Passes the values to the base class, then repaints the progress line on the UI thread.
 */
public void onPlayingProgress(String source, int position, int duration, String positionText, String durationText) {
    super.onPlayingProgress(source, position, duration);
    this.owner.run(new ProgressUpdateRunnable3(this, position, duration));
}
}
