/*
 * Redraws the channel list view under the owner panel's root view, after PlaylistSelectCallback
 * has stored the new selection.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class NotifyChannelListRunnable implements Runnable
{
	final PlaylistSelectCallback parent;

	NotifyChannelListRunnable( PlaylistSelectCallback parent )
	{
		this.parent = parent;
	}

	@SuppressWarnings( "deprecation" )
	public void run()
	{
		ViewFinder.$( parent.owner.panel.rootView, R.id.channel_list_view ).notifyDataSetChanged( );
	}
}
