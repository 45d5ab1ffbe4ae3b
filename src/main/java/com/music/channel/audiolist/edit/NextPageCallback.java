/*
 * Called when the next page has loaded; ignores the offset and posts NextPageLoadedTask to the
 * page through run to end the list's loading.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.cache.LoadCompletedListener;

// 音乐列表下来刷新
class NextPageCallback implements LoadCompletedListener {

	final ListRefreshListener parent;

	NextPageCallback(ListRefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public void onLoadCompleted(int offsetFromFirst) {
		ChannelAudioPage.getInstance().run(new NextPageLoadedTask(this));
	}

}
