/*
 * Ends the pull-to-refresh state after a RadioAudioCallback failure, reaching the list through the
 * callback's panel.
 */
package com.music.channel.radio.search;

class RadioFailureRefresh implements Runnable {
    final RadioAudioCallback callback;

    RadioFailureRefresh(RadioAudioCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.panel.pullListView.onRefreshComplete();
    }
}
