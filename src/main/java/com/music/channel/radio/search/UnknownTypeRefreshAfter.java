/*
 * A second refresh-ending task, handed to run right after UnknownTypeRefresh for type 1003 items
 * of other kinds.
 */
package com.music.channel.radio.search;

class UnknownTypeRefreshAfter implements Runnable {
    final RadioDetailPanel panel;

    UnknownTypeRefreshAfter(RadioDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.pullListView.onRefreshComplete();
    }
}
