/*
 * Relays playback progress to the result page. The base listener receives the uri, progress and
 * total, and a ProgressUpdateRunnable then carries progress and total to page.run.
 */
package com.music.channel.radio.search;

import com.music.channel.MiSoundManager;

class ProgressTracker extends MiSoundManager.PlayingProgressListener {
    final SearchResultPage page;

    ProgressTracker(SearchResultPage page) {
        this.page = page;
    }

    public void onPlayingProgress(String uri, int progress, int total, String audioUri, String soundUri) {
        super.onPlayingProgress(uri, progress, total);
        page.run(new ProgressUpdateRunnable(this, progress, total));
    }
}
