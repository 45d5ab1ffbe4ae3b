package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HotListHider implements Runnable {
	final HotSearchCallback listener;
    final long requestTime;

    HotListHider(HotSearchCallback searchCallback,
                 long requestTime) {
        this.listener= searchCallback;
        this.requestTime = requestTime;
    }

    @Override
    public void run() {
        // Only a failure for the current request hides the slots. 4 is View.INVISIBLE, so the
        // slots keep their layout space.
        if (this.listener.owner.searchRequestId == this.requestTime) {
            ViewFinder.$(this.listener.owner.rootView, R.id.hot_1).setVisibility(4);
            ViewFinder.$(this.listener.owner.rootView, R.id.hot_2).setVisibility(4);
            ViewFinder.$(this.listener.owner.rootView, R.id.hot_3).setVisibility(4);
            ViewFinder.$(this.listener.owner.rootView, R.id.hot_4).setVisibility(4);
        }
    }
}
