/*
 * Ends the pull refresh; loadPage runs it when there is no artist to load.
 */
package com.music.channel.ui.library;

class ArtistSongsRefreshCompleteRunnable implements Runnable {
final ArtistSongsPage owner;

ArtistSongsRefreshCompleteRunnable(ArtistSongsPage owner) {
    this.owner = owner;
}

public void run() {
    this.owner.listView.onRefreshComplete();
}
}
