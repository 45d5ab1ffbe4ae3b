/*
 * Redraws the ring list after setting selectedUri directly from the alarm's label. The renderer
 * compares it with playlist titles, so a row is marked only when its title equals the label, as it
 * does for the default ring.
 */
package com.music.channel.upgrade;

import android.widget.HeaderViewListAdapter;

import com.music.channel.utils.SelectableListAdapter;

class PlaylistRefreshTask implements Runnable {
    final AlarmChannelSelectPage outer;

    PlaylistRefreshTask(AlarmChannelSelectPage outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (outer.alarm != null) {
            outer.selectedUri = outer.alarm.label;
        }
        if (outer.listView != null) {
            HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) outer.listView
                    .getAdapter();
            if (headerViewListAdapter != null) {
                SelectableListAdapter adapter = (SelectableListAdapter) headerViewListAdapter
                        .getWrappedAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
