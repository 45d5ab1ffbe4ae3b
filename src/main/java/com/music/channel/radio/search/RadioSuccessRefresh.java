/*
 * Ends the pull-to-refresh state after a RadioAudioCallback success. It is handed to panel.run
 * after the append task.
 */
package com.music.channel.radio.search;

class RadioSuccessRefresh implements Runnable {
    final RadioAudioCallback callback;

    RadioSuccessRefresh(RadioAudioCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.panel.pullListView.onRefreshComplete();
    }
}
