/*
 * Receives the response to a type 1206 search made through KaolaProvider and feeds it into the
 * result page. A response is ignored when its request ID differs from the page's current search
 * time.
 */
package com.music.channel.radio.search;

import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class KaolaSearchCallback implements SourceCallbacks.ResultCallback {
    final SearchResultPage page;

    KaolaSearchCallback(SearchResultPage page) {
        this.page = page;
    }

    @Override
    public void onFailure(long requestID, int errorCode, String msg) {
        // A late failure from a replaced search is discarded here.
        if (page.searchTime == requestID) {
            RootScreen.getInstance().hideProgressBar();
            page.run(new KaolaSearchRefreshFail(this));
            page.showResults(null);
        }
    }

    @Override
    public void onSuccess(long requestID, MediaItem item, ArrayList<? extends MediaItem> list, long total) {
        if (page.searchTime == requestID) {
            RootScreen.getInstance().hideProgressBar();
            page.run(new KaolaSearchRefreshDone(this));
            if (list != null && list.size() > 0) {
                // Only the first returned entry is read, and its pendingItems are appended as
                // results; total is ignored.
                page.showResults(((GroupItem) list.get(0)).pendingItems);
            } else {
                page.showResults(null);
            }
        }
    }
}
