/*
 * Runnable that stops the folder list's pull-to-refresh indicator on the given panel.
 */
package com.music.channel.ui.library;

class LocalMusicFolderRefreshCompleteTask implements Runnable {

    final LocalMusicPanel owner;

    LocalMusicFolderRefreshCompleteTask(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void run() {
        owner.folderListView.onRefreshComplete();
    }
}
