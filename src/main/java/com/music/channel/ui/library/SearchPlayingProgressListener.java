/*
 * Receives playback progress for the search page. It passes progress and duration to the base
 * class's three-argument onPlayingProgress, then forwards each sample as a ProgressUpdater to the
 * page's run method.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;

class SearchPlayingProgressListener extends MiSoundManager.PlayingProgressListener {
    final SearchPage owner;

    SearchPlayingProgressListener(SearchPage searchPage) {
        this.owner = searchPage;
    }

    @Override
    public void onPlayingProgress(String audioId, int progress, int totalDuration,String currentTime,String totalTime) {
        super.onPlayingProgress(audioId, progress, totalDuration);
        this.owner.run(new ProgressUpdater(this, progress, totalDuration));
    }
}
