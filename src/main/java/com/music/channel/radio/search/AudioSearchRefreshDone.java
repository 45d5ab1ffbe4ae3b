/*
 * Ends the list's pull-to-refresh state once the current audio search succeeds.
 */
package com.music.channel.radio.search;

class AudioSearchRefreshDone implements Runnable {
    final AudioSearchCallback callback;

    AudioSearchRefreshDone(AudioSearchCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.page.listView.onRefreshComplete();
    }
}
