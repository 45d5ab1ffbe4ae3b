/*
 * Ends the pull-to-refresh state after the live-stream request fails, reaching the list through
 * the callback's panel.
 */
package com.music.channel.radio.search;

class OtherFailureRefresh implements Runnable {
    final OtherAudioCallback callback;

    OtherFailureRefresh(OtherAudioCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.panel.pullListView.onRefreshComplete();
    }
}
