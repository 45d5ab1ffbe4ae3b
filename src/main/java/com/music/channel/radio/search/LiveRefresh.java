/*
 * Ends the pull-to-refresh state when a live stream is asked for a page past the first.
 */
package com.music.channel.radio.search;

class LiveRefresh implements Runnable {
    final RadioDetailPanel panel;

    LiveRefresh(RadioDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.pullListView.onRefreshComplete();
    }
}
