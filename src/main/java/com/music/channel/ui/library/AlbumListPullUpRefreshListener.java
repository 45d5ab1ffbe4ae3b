/*
 * Loads the next page of albums when the user pulls up past the end of AlbumListFragment's list.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AlbumListPullUpRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final AlbumListFragment owner;

	AlbumListPullUpRefreshListener(AlbumListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
		int size = this.owner.albums.size();
		int remainder = size % 30;

		// A partial last page means there is nothing more to load.
		if (remainder > 0) {
			this.owner.run(new RefreshCompleteAfterPull(this));
		} else {
			// With 60 albums the remainder is 0, so page 3 is requested. With 45 the remainder is
			// 15, so the refresh just ends. An empty list asks for page 1.
			int page = size / 30 + 1;
			this.owner.lastLoadTime = System.currentTimeMillis();
			this.owner.loadAlbums(page);
		}
	}
}
