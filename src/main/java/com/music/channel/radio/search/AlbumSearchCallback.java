/*
 * Receives the response to an album search and feeds it into the result page. A response is
 * dropped when its request ID no longer matches the page's current search time.
 */
package com.music.channel.radio.search;

import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class AlbumSearchCallback implements SourceCallbacks.ResultCallback {
    final SearchResultPage page;

    AlbumSearchCallback(SearchResultPage page) {
        this.page = page;
    }

    @Override
    public void onFailure(long requestID, int errorCode, String msg) {
        // A stale response from an earlier search returns here without touching the progress bar
        // or the list.
        if (page.searchTime == requestID) {
            RootScreen.getInstance().hideProgressBar();
            page.run(new AlbumSearchRefreshFail(this));
            page.showResults(null);
        }
    }

    @Override
    public void onSuccess(long requestID, MediaItem item, ArrayList<? extends MediaItem> list, long total) {
        if (page.searchTime == requestID) {
            RootScreen.getInstance().hideProgressBar();
            page.run(new AlbumSearchRefreshDone(this));
            if (list != null && list.size() > 0) {
                // Only the first returned entry is used, and its pendingItems become the next
                // batch of results; total is never read.
                page.showResults(((GroupItem) list.get(0)).pendingItems);
            } else {
                page.showResults(null);
            }
        }
    }
}
