/*
 * Ends the list's pull-to-refresh state when the current audio search fails.
 */
package com.music.channel.radio.search;

class AudioSearchRefreshFail implements Runnable {
    final AudioSearchCallback callback;

    AudioSearchRefreshFail(AudioSearchCallback callback) {
        this.callback = callback;
    }

    public void run() {
        callback.page.listView.onRefreshComplete();
    }
}
