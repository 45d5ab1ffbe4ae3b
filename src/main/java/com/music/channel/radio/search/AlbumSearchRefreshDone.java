/*
 * Ends the list's pull-to-refresh state once the current album search succeeds.
 */
package com.music.channel.radio.search;

class AlbumSearchRefreshDone implements Runnable {
    final AlbumSearchCallback callback;

    AlbumSearchRefreshDone(AlbumSearchCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.page.listView.onRefreshComplete();
    }
}
