/*
 * Ends the pull-to-refresh state when a type 1003 item's kind is neither radio nor playlist.
 */
package com.music.channel.radio.search;

class UnknownTypeRefresh implements Runnable {
    final RadioDetailPanel panel;

    UnknownTypeRefresh(RadioDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.pullListView.onRefreshComplete();
    }
}
