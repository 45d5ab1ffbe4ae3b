/*
 * Redraws the channel list view under the panel's root view, after an aux source has been selected
 * and playback started.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class NotifyAuxChannelListRunnable implements Runnable
{
	final AuxPlaySelectCallback parent;

	NotifyAuxChannelListRunnable( AuxPlaySelectCallback parent )
	{
		this.parent = parent;
	}

	@SuppressWarnings("deprecation")
	public void run()
	{
		ViewFinder.$( parent.owner.panel.rootView, R.id.channel_list_view ).notifyDataSetChanged( );
	}
}
