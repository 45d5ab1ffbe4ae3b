/*
 * Runnable that stops the album list's pull-to-refresh indicator when a pull-up finds no more
 * pages to load.
 */
package com.music.channel.ui.library;

class ArtistPullUpCompleteTask implements Runnable {

    final ArtistPullUpListener task;

    ArtistPullUpCompleteTask(ArtistPullUpListener artistPullUpListener) {
        this.task = artistPullUpListener;
    }

    @Override
    public void run() {
        this.task.owner.albumListView.onRefreshComplete();
    }
}
