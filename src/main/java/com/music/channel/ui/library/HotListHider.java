/*
 * Hides the four hot-search slots after a hot-search request fails; HotSearchCallback.onFailure
 * hands it to the owner page's run method.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;
import android.view.View;

class HotListHider implements Runnable {
	final HotSearchCallback listener;
    /**
     * Id of the request that failed, compared with the page's searchRequestId in run.
     */
    final long requestTime;

    HotListHider(HotSearchCallback searchCallback,
                 long requestTime) {
        this.listener= searchCallback;
        this.requestTime = requestTime;
    }

    @Override
    public void run() {
        // Only a failure for the current request hides the slots. INVISIBLE keeps
        // their layout space.
        if (this.listener.owner.searchRequestId == this.requestTime) {
            ViewFinder.$(this.listener.owner.rootView, R.id.hot_1).setVisibility(View.INVISIBLE);
            ViewFinder.$(this.listener.owner.rootView, R.id.hot_2).setVisibility(View.INVISIBLE);
            ViewFinder.$(this.listener.owner.rootView, R.id.hot_3).setVisibility(View.INVISIBLE);
            ViewFinder.$(this.listener.owner.rootView, R.id.hot_4).setVisibility(View.INVISIBLE);
        }
    }
}
