/*
 * Runnable that stops the album list's pull-to-refresh indicator after an album-or-radio data
 * callback, reaching the panel through the callback's owner.
 */
package com.music.channel.ui.library;

class AlbumOrRadioCallbackRefreshTask implements Runnable {

    final AlbumOrRadioListCallback task;

    AlbumOrRadioCallbackRefreshTask(AlbumOrRadioListCallback albumOrRadioListCallback) {
        this.task = albumOrRadioListCallback;
    }

    @Override
    public void run() {
        this.task.owner.albumListView.onRefreshComplete();
    }
}
