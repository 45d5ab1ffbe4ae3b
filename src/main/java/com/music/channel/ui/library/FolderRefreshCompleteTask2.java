package com.music.channel.ui.library;

/**
 * Ends the folder list's refresh state; needs only the panel, not a callback.
 */
class FolderRefreshCompleteTask2 implements Runnable {

    final LocalMusicPanel owner;

    FolderRefreshCompleteTask2(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void run() {
        owner.folderListView.onRefreshComplete();
    }
}
