/*
 * Receives playback progress from MiSoundManager, passes the position and duration to the base
 * listener, and posts a PlayingProgressUpdater through searchView.run to repaint the selected
 * row's progress line.
 */
package com.music.channel.radio.search;

import com.music.channel.MiSoundManager;

class PlayingProgressForwarder extends MiSoundManager.PlayingProgressListener {
    final RadioSearchView searchView;

    PlayingProgressForwarder(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onPlayingProgress(String audioId, int position, int duration, String playlistUri, String playlistName) {
        super.onPlayingProgress(audioId, position, duration);
        searchView.run(new PlayingProgressUpdater(this, position, duration));
    }
}
