/*
 * Forwards playback progress to the page as an ArtistSongsProgressUpdateRunnable; it is added when
 * one-time playback starts and removed on hide, pause or other states.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;

class ArtistSongsPlayingProgressListener extends MiSoundManager.PlayingProgressListener {
final ArtistSongsPage owner;

ArtistSongsPlayingProgressListener(ArtistSongsPage owner) {
    this.owner = owner;
}

/**
 * SongRenderer reads currentPosition and currentDuration from this listener when it redraws the
 * selected row.
 */
public void onPlayingProgress(String source, int position, int duration, String positionText, String durationText) {
    super.onPlayingProgress(source, position, duration);
    this.owner.run(new ArtistSongsProgressUpdateRunnable(this, position, duration));
}
}
