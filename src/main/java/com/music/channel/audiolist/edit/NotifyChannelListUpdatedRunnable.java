/*
 * Redraws the channel list view found under the root view of the click listener's panel; the
 * listener is its only state.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class NotifyChannelListUpdatedRunnable implements Runnable
{
	final PlaylistItemClickListener owner;

	NotifyChannelListUpdatedRunnable( PlaylistItemClickListener owner )
	{
		this.owner = owner;
	}

	@SuppressWarnings("deprecation")
	public void run()
	{
		ViewFinder.$( owner.panel.rootView, R.id.channel_list_view ).notifyDataSetChanged( );
	}
}
