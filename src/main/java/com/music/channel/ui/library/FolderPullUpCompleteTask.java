/*
 * Runnable that stops the singer list's pull-to-refresh indicator for the folder pull-up listener
 * when nothing more is loaded.
 */
package com.music.channel.ui.library;

class FolderPullUpCompleteTask implements Runnable {

    final FolderPullUpListener task;

    FolderPullUpCompleteTask(FolderPullUpListener folderPullUpListener) {
        this.task = folderPullUpListener;
    }

    @Override
    public void run() {
        this.task.owner.singerListView.onRefreshComplete();
    }
}
