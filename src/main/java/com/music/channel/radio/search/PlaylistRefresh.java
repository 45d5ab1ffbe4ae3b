/*
 * Ends the pull-to-refresh state for playlist items, whose audios come from the item itself
 * instead of a provider.
 */
package com.music.channel.radio.search;

class PlaylistRefresh implements Runnable {
    final RadioDetailPanel panel;

    PlaylistRefresh(RadioDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.pullListView.onRefreshComplete();
    }
}
