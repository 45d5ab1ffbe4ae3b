/*
 * Pages more albums in when the album list is pulled up. Pulling down does nothing.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AlbumPullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final ShareMusicPage owner;
	
	AlbumPullToRefreshListener(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The current count serves both as the next offset and as the end test. A count that is
		// not a multiple of 20, such as 45, means the last page came back short, so loading stops.
		// A count such as 40 loads again from offset 40.
		int offset = owner.albumList.size();
		if (offset % 20 > 0) {
			owner.run(new AlbumRefreshCompleteTask(this));
		} else {
			owner.loadAlbums(offset);
		}
	}
}
