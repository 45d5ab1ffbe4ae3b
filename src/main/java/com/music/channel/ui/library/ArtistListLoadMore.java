/*
 * Pull-up handler for the artist list: it requests the next 20 artists or ends the refresh when
 * the loaded count shows the last page was short.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArtistListLoadMore implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final StorageShareFragment page;

	ArtistListLoadMore(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// No Support refresh down
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		int size = page.artists.size();
		// For example, 25 artists gives 5 and stops, while 20 gives 0 and calls loadArtists(20).
		// With no artists yet, the load starts at 0.
		if (size % 20 > 0) {
			// We don't have item more, stop load more
			page.run(new ArtistRefreshDone(this));
		} else {
			page.loadArtists(size);
		}
	}
}
