/*
 * Receives the suggestion reply requested by the text watcher and passes its results, or null on
 * failure, to the page.
 */
package com.music.channel.ui.library;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;

class SearchResultCallback implements SourceCallbacks.ResultCallback {
    final SearchTextWatcher owner;

    SearchResultCallback(SearchTextWatcher searchTextWatcher) {
        owner = searchTextWatcher;
    }

    @Override
    public void onSuccess(long requestId, MediaItem item, 
            ArrayList<? extends MediaItem> results,
            long totalCount) {
        // A reply whose id is no longer current is dropped: typing "ab" then "abc" stamps two ids,
        // and the late "ab" reply fails this check.
        if (owner.page.searchRequestId == requestId) {
            owner.page.showResults(results);
        }
    }

    @Override
    public void onFailure(long requestId, int errorCode, String errorMsg) {
        if (owner.page.searchRequestId == requestId) {
            owner.page.showResults(null);
        }
    }
}
