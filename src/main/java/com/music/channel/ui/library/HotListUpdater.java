/*
 * Fills up to four hot-search slots from a successful hot-search result;
 * HotSearchCallback.onSuccess hands it to the owner page's run method. Each item's path becomes
 * the title of the slot at its position, and that slot is made visible.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.data.GroupItem;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;
import java.util.Iterator;
import android.view.View;

class HotListUpdater implements Runnable {
	final ArrayList list;
	final HotSearchCallback listener;
    final long requestTime;

    HotListUpdater(HotSearchCallback searchCallback,
                   long requestTime,
                   ArrayList list) {
        this.listener = searchCallback;
        this.requestTime = requestTime;
        this.list = list;
    }

    @Override
    public void run() {
        // A stale request id or a null or empty list changes nothing, so the slots keep their
        // previous text and visibility.
        if (this.listener.owner.searchRequestId == this.requestTime && this.list != null && this.list.size() > 0) {
            int i = 0;
            Iterator it = this.list.iterator();
            while (it.hasNext()) {
                GroupItem groupItem = (GroupItem) it.next();
                // Only indexes 0 to 3 map to slots; a fifth item onward is iterated but ignored.
                // With two items, hot_1 and hot_2 are filled, while hot_3 and hot_4 keep their
                // prior state.
                if (i == 0) {
                    ViewFinder.$(this.listener.owner.rootView, R.id.hot_1).setVisibility(View.VISIBLE);
                    ViewFinder.$(ViewFinder.$(this.listener.owner.rootView, R.id.hot_1).get(), R.id.title).setText(groupItem.path);
                } else if (i == 1) {
                    ViewFinder.$(this.listener.owner.rootView, R.id.hot_2).setVisibility(View.VISIBLE);
                    ViewFinder.$(ViewFinder.$(this.listener.owner.rootView, R.id.hot_2).get(), R.id.title).setText(groupItem.path);
                } else if (i == 2) {
                    ViewFinder.$(this.listener.owner.rootView, R.id.hot_3).setVisibility(View.VISIBLE);
                    ViewFinder.$(ViewFinder.$(this.listener.owner.rootView, R.id.hot_3).get(), R.id.title).setText(groupItem.path);
                } else if (i == 3) {
                    ViewFinder.$(this.listener.owner.rootView, R.id.hot_4).setVisibility(View.VISIBLE);
                    ViewFinder.$(ViewFinder.$(this.listener.owner.rootView, R.id.hot_4).get(), R.id.title).setText(groupItem.path);
                }
                i++;
            }
        }
    }
}
