/*
 * Connects the pull gestures of the play list to paging: pulling down loads the next page, pulling
 * up the previous one, and scrolling reports the first visible row to MiSoundManager.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.utils.PushRefreshListView;

class MusicListRefreshListener implements PushRefreshListView.OnPushRefreshListener {
	final PlayerPanel page;

	MusicListRefreshListener(PlayerPanel page) {
		this.page = page;
	}

	@Override
	public void onPushDownRefresh() {
		// Without a listName there is no list to page, so the gesture does nothing.
		if (page.listName != null) {
			MiSoundManager.getInstance().getPlayingAudioListNextPage(page.listName,
					page.listTitle, page.listId, new PlaylistLoadCallbackInner(this));
		}
	}

	@Override
	public void onPushUpRefresh() {
		if (page.listName != null) {
			MiSoundManager.getInstance().getPlayingAudioListPrevPage(page.listName,
					page.listTitle, page.listId, new PlaylistLoadCallbackOuter(this));
		}
	}

	@Override
	public void onVisibleChanged(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		MiSoundManager.getInstance().notifyFirstVisibleItemInPlayingAudioListViewChanged(firstVisibleItem);
	}
}
