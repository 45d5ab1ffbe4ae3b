package com.music.channel.ui.library;

/**
 * Ends singerListView's refresh state once an artist page callback has arrived.
 */
class ArtistCallbackRefreshTask implements Runnable {

    final LocalMusicArtistListCallback task;

    ArtistCallbackRefreshTask(LocalMusicArtistListCallback artistListCallback3) {
        this.task = artistListCallback3;
    }

    @Override
    public void run() {
        this.task.owner.singerListView.onRefreshComplete();
    }
}
