/*
 * Ends the list's pull-to-refresh state once the current KaolaProvider search succeeds.
 */
package com.music.channel.radio.search;

class KaolaSearchRefreshDone implements Runnable {
    final KaolaSearchCallback callback;

    KaolaSearchRefreshDone(KaolaSearchCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.page.listView.onRefreshComplete();
    }
}
