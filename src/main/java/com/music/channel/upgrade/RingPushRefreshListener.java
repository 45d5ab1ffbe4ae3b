/*
 * Loads the next page of ring audios when the list reports a push-down refresh; push-up and
 * visibility events are ignored.
 */
package com.music.channel.upgrade;

import com.music.channel.utils.PushRefreshListView;

class RingPushRefreshListener implements PushRefreshListView.OnPushRefreshListener {
    final RingSelectPage page;

    RingPushRefreshListener(RingSelectPage page) {
        this.page = page;
    }

    @Override
    public void onPushDownRefresh() {
        // The offset is one less than the number loaded. Example: with 20 audios loaded, the
        // request starts at offset 19; with none loaded it is -1.
        int offset = page.audios.size() - 1;
        if ((page.playlist != null) && (page.playlist.title != null)) {
            page.requestTime =  System.currentTimeMillis();
            page.loadAudios(page.playlist.title, offset, page.requestTime);
        }

    }

    @Override
    public void onPushUpRefresh() {

    }

    @Override
    public void onVisibleChanged(int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
