/*
 * Loads further pages of artists when the artist list is pulled up. Pulling down does nothing.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArtistPullToRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	
	final ShareMusicPage owner;
	
	ArtistPullToRefreshListener(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> v) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> v) {
		// The artist count is the next offset. A count such as 25 is not a multiple of 20, so the
		// last page was short and the refresh just ends. A count such as 0 or 20 loads from that
		// offset.
		int offset = owner.artistList.size();
		if (offset % 20 > 0) {
			owner.run(new ArtistRefreshCompleteTask(this));
		} else {
			owner.loadArtists(offset);
		}
	}
}
