/*
 * Connects pull gestures on the channel list to the sound manager. A downward pull asks for the
 * next page and an upward pull asks for the previous page, and each request carries a callback
 * that later updates the list view. Scrolling passes the first visible row on to the sound
 * manager.
 */
package com.music.channel.audiolist.edit;

import com.mobeta.android.dslv.SwipeListView;
import com.music.channel.MiSoundManager;

class ChannelListRefreshListener implements SwipeListView.PushRefreshListener
{
	final ChannelListPage page;

	ChannelListRefreshListener(ChannelListPage page)
	{
		this.page = page;
	}

	@Override
	public void onPushDownRefresh( )
	{
		MiSoundManager.getInstance( )
			.getChannelListNextPage(new NextPageLoadCallback(this));
	}

	@Override
	public void onPushUpRefresh( )
	{
		MiSoundManager.getInstance( )
			.getChannelListPrevPage(new PrevPageLoadCallback(this));
	}

	@Override
	public void onVisibleChanged( int firstVisibleItem, @SuppressWarnings("unused") int visibleItemCount, @SuppressWarnings("unused") int totalItemCount )
	{
		MiSoundManager.getInstance( )
			.notifyFirstVisibleItemInChannelListViewChanged( firstVisibleItem );
	}
}
