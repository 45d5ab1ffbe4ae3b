/*
 * Receives the response to an audio search, which is made for groups that are not collapsed, and
 * feeds it into the result page. A response is ignored unless its request ID equals the page's
 * current search time.
 */
package com.music.channel.radio.search;

import com.music.channel.data.GroupItem;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class AudioSearchCallback implements SourceCallbacks.ResultCallback {
    final SearchResultPage page;

    AudioSearchCallback(SearchResultPage page) {
        this.page = page;
    }

    @Override
    public void onFailure(long requestID, int errorCode, String msg) {
        // A response from a superseded search leaves the progress bar and the list untouched.
        if (page.searchTime == requestID) {
            RootScreen.getInstance().hideProgressBar();
            page.run(new AudioSearchRefreshFail(this));
            page.showResults(null);
        }
    }

    @Override
    public void onSuccess(long requestID, MediaItem item, ArrayList<? extends MediaItem> list, long total) {
        if (page.searchTime == requestID) {
            RootScreen.getInstance().hideProgressBar();
            page.run(new AudioSearchRefreshDone(this));
            if (list != null && list.size() > 0) {
                // Only the first returned entry counts, and its pendingItems are appended as the
                // results; total goes unused.
                page.showResults(((GroupItem) list.get(0)).pendingItems);
            } else {
                page.showResults(null);
            }
        }
    }
}
