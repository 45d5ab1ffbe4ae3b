/*
 * After the previous channel-list page loads, posts a task through the ChannelListPage singleton
 * that ends loading and selects the row at the returned sub-offset.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.cache.LoadCompletedListener;

class PrevPageLoadCallback implements LoadCompletedListener
{
	final ChannelListRefreshListener owner;

	PrevPageLoadCallback(ChannelListRefreshListener owner)
	{
		this.owner = owner;
	}

	public void onLoadCompleted( int subOffset )
	{
		ChannelListPage.getInstance( ).run( new PrevPageSelectRunnable(this, subOffset) );
	}
}
