/*
 * Runnable that stops the singer list's pull-to-refresh indicator on the given panel.
 */
package com.music.channel.ui.library;

class LocalMusicArtistRefreshCompleteTask implements Runnable {

    final LocalMusicPanel owner;

    LocalMusicArtistRefreshCompleteTask(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void run() {
        owner.singerListView.onRefreshComplete();
    }
}
