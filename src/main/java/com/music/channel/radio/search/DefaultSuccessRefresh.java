/*
 * Ends the pull-to-refresh state after a DefaultAudioCallback success. It is handed to panel.run
 * after the append task.
 */
package com.music.channel.radio.search;

class DefaultSuccessRefresh implements Runnable {
    final DefaultAudioCallback callback;

    DefaultSuccessRefresh(DefaultAudioCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.panel.pullListView.onRefreshComplete();
    }
}
