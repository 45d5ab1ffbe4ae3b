package com.music.channel.radio.search;

import com.music.channel.MiSoundManager;

class PlayingProgressForwarder extends MiSoundManager.PlayingProgressListener {
    final RadioSearchView searchView;

    PlayingProgressForwarder(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onPlayingProgress(String s, int i, int j, String s1, String s2) {
        // The base listener gets position and duration first, then the row update is handed to
        // searchView.run.
        super.onPlayingProgress(s, i, j);
        searchView.run(new PlayingProgressUpdater(this, i, j));
    }
}
