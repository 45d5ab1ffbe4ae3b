/*
 * Ends the pull-to-refresh state after a live-stream list arrives. It is handed to panel.run after
 * the append task.
 */
package com.music.channel.radio.search;

class OtherSuccessRefresh implements Runnable {
    final OtherAudioCallback callback;

    OtherSuccessRefresh(OtherAudioCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.panel.pullListView.onRefreshComplete();
    }
}
