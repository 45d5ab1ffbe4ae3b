/*
 * Ends the list's pull-to-refresh state when the current album search fails.
 */
package com.music.channel.radio.search;

class AlbumSearchRefreshFail implements Runnable {
    final AlbumSearchCallback callback;

    AlbumSearchRefreshFail(AlbumSearchCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.page.listView.onRefreshComplete();
    }
}
