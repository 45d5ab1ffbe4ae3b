/*
 * Ends the pull-to-refresh state when loadPage runs without a provider or without an item.
 */
package com.music.channel.radio.search;

class RefreshWhenNoData implements Runnable {
    final RadioDetailPanel panel;

    RefreshWhenNoData(RadioDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.pullListView.onRefreshComplete();
    }
}
