/*
 * Routes one radio source's search replies to RadioSearchView.showResults, matching each reply to
 * the view's current searchId.
 */
package com.music.channel.radio.search;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;

/**
 * Shows results only for the current searchId; stale replies are ignored. On failure, showResults
 * gets null.
 */
class QingTingSearchResultCallback implements SourceCallbacks.ResultCallback {
    final RadioSearchView searchView;

    QingTingSearchResultCallback(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onFailure(long requestId, int status, String message) {
        if (searchView.searchId == requestId) {
            searchView.showResults(null);
        }
    }

    @Override
    public void onSuccess(long requestId, MediaItem albumInfo, ArrayList<? extends MediaItem> arraylist, long farthestEffectiveStamp) {
        // Only the result list reaches the view; a reply for an older search, e.g. id 3 after
        // searchId moved to 4, changes nothing.
        if (searchView.searchId == requestId) {
            searchView.showResults(arraylist);
        }
    }
}
