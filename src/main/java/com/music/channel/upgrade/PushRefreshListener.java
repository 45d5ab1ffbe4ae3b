/*
 * Loads the next page of playlists when the list is pushed at its bottom; the other callbacks do
 * nothing.
 */
package com.music.channel.upgrade;

import com.music.channel.utils.PushRefreshListView;

class PushRefreshListener implements PushRefreshListView.OnPushRefreshListener {
    final AlarmChannelSelectPage outer;

    PushRefreshListener(AlarmChannelSelectPage outer) {
        this.outer = outer;
    }

    @Override
    public void onVisibleChanged(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onPushUpRefresh() {
    }

    @Override
    public void onPushDownRefresh() {
        // The default ring entry at index 0 is not a fetched playlist, so the offset is size minus
        // one: with the default entry plus 20 fetched playlists, loading starts at 20.
        int from = outer.playlists.size() - 1;
        outer.requestTime = System.currentTimeMillis();
        outer.loadPlaylists(from, outer.requestTime);
    }
}
