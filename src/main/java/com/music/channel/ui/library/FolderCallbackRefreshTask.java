/*
 * Runnable that stops the folder list's pull-to-refresh indicator once a folder list callback
 * finishes, reaching the panel through the callback's owner.
 */
package com.music.channel.ui.library;

class FolderCallbackRefreshTask implements Runnable {

    final LocalMusicFolderListCallback task;

    FolderCallbackRefreshTask(LocalMusicFolderListCallback folderListCallback) {
        this.task = folderListCallback;
    }

    @Override
    public void run() {
        this.task.owner.folderListView.onRefreshComplete();
    }
}
