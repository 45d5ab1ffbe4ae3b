/*
 * Runnable that stops the album list's pull-to-refresh indicator on the given panel.
 */
package com.music.channel.ui.library;

class AlbumOrRadioRefreshCompleteTask implements Runnable {

    final LocalMusicPanel owner;

    AlbumOrRadioRefreshCompleteTask(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void run() {
        this.owner.albumListView.onRefreshComplete();
    }
}
