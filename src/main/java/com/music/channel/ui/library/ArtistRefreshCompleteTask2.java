package com.music.channel.ui.library;

/**
 * Ends singerListView's refresh state; needs only the panel, not a callback.
 */
class ArtistRefreshCompleteTask2 implements Runnable {

    final LocalMusicPanel owner;

    ArtistRefreshCompleteTask2(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void run() {
        owner.singerListView.onRefreshComplete();
    }
}
