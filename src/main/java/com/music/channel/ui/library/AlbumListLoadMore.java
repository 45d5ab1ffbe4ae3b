/*
 * Pull-up handler for the album list: it either asks the page for the next 20 albums or ends the
 * refresh, judged from how many albums are already loaded.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AlbumListLoadMore implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final StorageShareFragment page;

	AlbumListLoadMore(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// No Support refresh down
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		int size = page.albums.size();
		// A partial last page means nothing is left. For example, 45 albums gives 5 and stops,
		// while 40 gives 0 and loads from offset 40. An empty list also loads, from 0.
		if (size % 20 > 0) {
			// We don't have item more, stop load more
			page.run(new AlbumRefreshDone(this));
		} else {
			page.loadAlbums(size);
		}
	}
}
