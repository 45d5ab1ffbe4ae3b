/*
 * After the next channel-list page loads, posts a task through the ChannelListPage singleton that
 * ends the list's loading state.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.cache.LoadCompletedListener;

class NextPageLoadCallback implements LoadCompletedListener
{
	final ChannelListRefreshListener owner;

	NextPageLoadCallback(ChannelListRefreshListener owner)
	{
		this.owner = owner;
	}

	public void onLoadCompleted( @SuppressWarnings("unused") int subOffset )
	{
		ChannelListPage.getInstance( ).run( new NextPageNotifyRunnable(this) );
	}
}
