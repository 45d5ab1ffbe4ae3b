/*
 * Connects the Wi-Fi list's pull gestures to WifiMenu, so pulling down rebuilds the list through
 * refreshWifiList.
 */
package com.music.channel.menu;

import android.widget.ExpandableListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class WifiRefreshListener implements PullToRefreshBase.OnRefreshListener2<ExpandableListView> {
    
    WifiRefreshListener(WifiMenu parent) {
        this.parent = parent;
    }
    
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
        parent.refreshWifiList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
    }
    
    final WifiMenu parent;
}
