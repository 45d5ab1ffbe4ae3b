/*
 * Ends the pull-to-refresh state when a radio item's url lacks a usable provider type or channel
 * id.
 */
package com.music.channel.radio.search;

class RadioParamErrorRefresh implements Runnable {
    final RadioDetailPanel panel;

    RadioParamErrorRefresh(RadioDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.pullListView.onRefreshComplete();
    }
}
