/*
 * Ends the pull-to-refresh state after a DefaultAudioCallback failure, reaching the list through
 * the callback's panel.
 */
package com.music.channel.radio.search;

class DefaultFailureRefresh implements Runnable {
    final DefaultAudioCallback callback;

    DefaultFailureRefresh(DefaultAudioCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.panel.pullListView.onRefreshComplete();
    }
}
