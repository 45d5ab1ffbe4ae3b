/*
 * Runnable that stops the singer list's pull-to-refresh indicator after an artist list callback,
 * reaching the panel through the callback's owner.
 */
package com.music.channel.ui.library;

class ArtistCallbackRefreshTask implements Runnable {

    final LocalMusicArtistListCallback task;

    ArtistCallbackRefreshTask(LocalMusicArtistListCallback callback) {
        this.task = callback;
    }

    @Override
    public void run() {
        this.task.owner.singerListView.onRefreshComplete();
    }
}
