/*
 * Called when the previous page has loaded; passes offsetFromFirst on to PrevPageLoadedTask,
 * posted through run, which selects that row in the list.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.cache.LoadCompletedListener;

// 音乐列表上拉刷新
class PrevPageCallback implements LoadCompletedListener{

	final ListRefreshListener parent;
	
	PrevPageCallback(ListRefreshListener parent) {
		this.parent = parent;
	}

	@Override
	public void onLoadCompleted(int offsetFromFirst) {
		ChannelAudioPage.getInstance().run(new PrevPageLoadedTask(this, offsetFromFirst));
	}

}
