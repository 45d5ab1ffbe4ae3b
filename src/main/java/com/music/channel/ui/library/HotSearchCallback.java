/*
 * Receives hot-search responses and wraps each outcome in a Runnable for the owner page's run
 * method: success builds a HotListUpdater and failure a HotListHider. Both carry the request id so
 * they can check whether the response is stale.
 */
package com.music.channel.ui.library;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;

class HotSearchCallback implements SourceCallbacks.ResultCallback {
    final SearchPage owner;

    HotSearchCallback(SearchPage searchPage) {
        this.owner = searchPage;
    }

    @Override
    public void onSuccess(long requestTime, MediaItem parent, ArrayList<? extends MediaItem> list, long endOfStream) {
        this.owner.run(new HotListUpdater(this, requestTime, list));
    }

    @Override
    public void onFailure(long requestTime, int code, String reason) {
        this.owner.run(new HotListHider(this, requestTime));
    }
}
