/*
 * Receives the outcome of an asynchronous source search and hands it to
 * RadioSearchView.showResults. A reply is dropped when its request id no longer matches the view's
 * current searchId, so answers to superseded searches never replace newer ones.
 */
package com.music.channel.radio.search;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;

class AudioSearchResultCallback implements SourceCallbacks.ResultCallback {
    final RadioSearchView searchView;

    AudioSearchResultCallback(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onFailure(long requestId, int status, String message) {
        if (searchView.searchId == requestId) {
            // A failure reaches showResults as a null list rather than as a list of items.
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
