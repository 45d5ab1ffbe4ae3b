package com.music.channel.ui.library;

/**
 * Ends the pull indicator when there is no artist to load.
 */
class RefreshCompleteRunnable2 implements Runnable {
final ArtistSongsPage owner;

RefreshCompleteRunnable2(ArtistSongsPage owner) {
    this.owner = owner;
}

public void run() {
    this.owner.listView.onRefreshComplete();
}
}
