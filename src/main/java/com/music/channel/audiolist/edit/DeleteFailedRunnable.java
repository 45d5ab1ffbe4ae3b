/*
 * Runs after a failed delete: it enables the channel again so it can be retried and shows a
 * failure toast.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.ui.RootScreen;

class DeleteFailedRunnable implements Runnable
{
	final DeleteChannelCallback parent;

	DeleteFailedRunnable(DeleteChannelCallback parent)
	{
		this.parent = parent;
	}

	public void run()
	{
		parent.channel.isEnabled = true;
		RootScreen.getInstance( ).showToast( R.string.delete_channel_failed, true );
	}
}
