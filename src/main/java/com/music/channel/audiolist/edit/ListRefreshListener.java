/*
 * Connects the list's push-refresh gestures to the manager's browsing cache: pulling down asks for
 * the next page, pushing up for the previous page, each with a callback that ends the list's
 * loading, and scroll changes report the first visible position. All three do nothing while no
 * playlist is set.
 */
package com.music.channel.audiolist.edit;

import com.mobeta.android.dslv.SwipeListView;
import com.music.channel.MiSoundManager;

// 音乐列表下来刷新
class ListRefreshListener implements SwipeListView.PushRefreshListener {

	final ChannelAudioPage page;
	
	ListRefreshListener(ChannelAudioPage page) {
		this.page = page;
	}

	@Override
	public void onPushDownRefresh() {
		if (page.playlist != null) {
			MiSoundManager.getInstance().getBrowsingAudioListNextPage(page.playlist.title, page.playlist.path, page.playlist.description,
					new NextPageCallback(this));
		}
	}

	// 列表可见位置变化
	@Override
	public void onVisibleChanged(int position, int itemsShown, int totalItems) {
		if (page.playlist != null) {
			MiSoundManager.getInstance().notifyFirstVisibleItemInBrowsingAudioListViewChanged(position);
		}
	}

	// 音乐列表上拉刷新
	@Override
	public void onPushUpRefresh() {
		if (page.playlist != null) {
			MiSoundManager.getInstance().getBrowsingAudioListPrevPage(page.playlist.title, page.playlist.path, page.playlist.description, new PrevPageCallback(this));
		}
	}

}
