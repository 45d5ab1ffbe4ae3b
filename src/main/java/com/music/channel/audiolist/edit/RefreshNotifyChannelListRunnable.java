/*
 * Holds a PlaylistRefreshCallback and reaches the ChannelListPage through the callback's owner and
 * that owner's panel, then makes the channel list view rebind its rows.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class RefreshNotifyChannelListRunnable implements Runnable
{
	final PlaylistRefreshCallback parent;

	RefreshNotifyChannelListRunnable( PlaylistRefreshCallback parent )
	{
		this.parent = parent;
	}

	@SuppressWarnings("deprecation")
	public void run()
	{
		// Redraws the channel list after the playlist was refreshed.
		ViewFinder.$( parent.owner.panel.rootView, R.id.channel_list_view ).notifyDataSetChanged( );
	}
}
