/*
 * Removes a deleted channel from the page's playlists and redraws the channel list view.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class RemoveChannelRunnable implements Runnable
{
	final NotifyDeleteChannelRunnable parent;

	RemoveChannelRunnable(NotifyDeleteChannelRunnable parent)
	{
		this.parent = parent;
	}

	@SuppressWarnings( "deprecation" )
	public void run()
	{
		parent.owner.owner.page.playlists.remove( parent.owner.channel );
		// When the page has no root view, only the data is updated and no redraw happens.
		if( parent.owner.owner.page.rootView != null )
			ViewFinder.$(parent.owner.owner.page.rootView, R.id.channel_list_view).notifyDataSetChanged( );
	}
}
