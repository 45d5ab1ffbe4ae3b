/*
 * Pull-up handler for the album detail song list, which pages by 30 songs and requests pages by a
 * 1-based index.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SongListLoadMore implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final AlbumDetailPage page;

	SongListLoadMore(AlbumDetailPage page) {
		this.page = page;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		int size = page.audioList.size();
		// A count that is not a multiple of 30 means the last page was partial, so only the panel
		// refresh is ended.
		if (size % 30 > 0) {
			// We don't have item more, stop load more
			page.run(new PanelRefreshCompleteTask(this));
		} else {
			// For example, 60 songs gives page 3 and an empty list gives page 1. The load start
			// time is recorded just before the request.
			int pageIdx = size/30 + 1;
			page.loadStartTime = System.currentTimeMillis();
			AlbumDetailPage.loadPage(page, pageIdx);
		}
	}
}
