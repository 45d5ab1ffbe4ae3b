/*
 * Loads the next page of RadioListPage's radios when the user pulls up the list; pulling down does
 * nothing.
 */
package com.music.channel.radio.search;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullUpRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final RadioListPage owner;

    PullUpRefreshListener(RadioListPage o) {
        owner = o;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        int size = owner.radios.size();
        // pages hold 30 items; a partly filled last page means nothing more to load
        if (size % 30 > 0) {
            // For example 45 items give 45 % 30 = 15, so the indicator is just stopped; 60 items
            // give 0 and loadPage(60) asks for more. With no items 0 % 30 is 0, so loadPage(0)
            // runs.
            owner.run(new RefreshCompleteRunnable(this));
        } else {
            owner.requestTime = System.currentTimeMillis();
            owner.loadPage(size);
        }
    }
}
