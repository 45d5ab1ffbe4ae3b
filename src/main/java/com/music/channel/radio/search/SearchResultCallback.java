/*
 * Delivers a search request's outcome to RadioSearchView.showResults, but only while requestId
 * still equals the view's searchId; replies to earlier searches are discarded. A failure is
 * forwarded as a null list, and a success is forwarded as the list received.
 */
package com.music.channel.radio.search;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;

class SearchResultCallback implements SourceCallbacks.ResultCallback {
    final RadioSearchView searchView;

    SearchResultCallback(RadioSearchView searchView) {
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
        if (searchView.searchId == requestId) {
            searchView.showResults(arraylist);
        }
    }
}
