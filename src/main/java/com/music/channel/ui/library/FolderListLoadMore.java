/*
 * Pull-up handler for the folder list: it requests the next 20 folders or ends the refresh when
 * the loaded count shows the last page was short.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FolderListLoadMore implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final StorageShareFragment page;

	FolderListLoadMore(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// No Support refresh down
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		int size = page.folders.size();
		// For example, 33 folders gives 13 and stops, while 60 gives 0 and calls loadFolders(60).
		// An empty list loads from 0.
		if (size % 20 > 0) {
			// We don't have item more, stop load more
			page.run(new FolderRefreshDone(this));
		} else {
			page.loadFolders(size);
		}
	}
}
