/*
 * Ends the list's pull-to-refresh state when the current KaolaProvider search fails.
 */
package com.music.channel.radio.search;

class KaolaSearchRefreshFail implements Runnable {
    final KaolaSearchCallback callback;

    KaolaSearchRefreshFail(KaolaSearchCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.page.listView.onRefreshComplete();
    }
}
