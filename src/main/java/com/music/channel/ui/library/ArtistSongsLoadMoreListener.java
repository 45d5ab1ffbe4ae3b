/*
 * Loads the next artist page when the list is pulled up, using the 30-song page size to tell
 * whether more songs exist.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArtistSongsLoadMoreListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
final ArtistSongsPage owner;

ArtistSongsLoadMoreListener(ArtistSongsPage owner) {
    this.owner = owner;
}

public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

}

public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    int size = this.owner.songs.size();
    // A full last page means more may follow. With 60 songs the remainder is 0 and page 3 is
    // requested; with 45 it is 15 and the refresh just ends; an empty list requests page 1.
    int remainder = size % 30;
    // 最后一页不满时说明已没有更多数据
    if(remainder > 0) {
    	this.owner.run(new RefreshDoneRunnable(this));
    } else {
        // 获取数据并处理
        int nextPage = size / 30 + 1;
        // A new stamp makes any result still pending for an earlier page stale.
        this.owner.requestTime = System.currentTimeMillis();
        this.owner.loadPage(nextPage);
    }

}
}
