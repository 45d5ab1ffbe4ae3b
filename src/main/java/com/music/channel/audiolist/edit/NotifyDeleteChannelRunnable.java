/*
 * After a successful delete, reports the channel and its returned position to the sound manager
 * and enables the channel again. It then schedules the channel's removal from the page list 500 ms
 * later.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.LongValue;

class NotifyDeleteChannelRunnable implements Runnable
{
	final DeleteChannelCallback owner;
	final LongValue result;

	NotifyDeleteChannelRunnable(DeleteChannelCallback owner, LongValue result)
	{
		this.owner = owner;
		this.result = result;
	}

	public void run()
	{
		MiSoundManager.getInstance( )
			.notifyDeleteOneChannel( owner.channel, result.position );
		owner.channel.isEnabled = true;
		owner.owner.page.runDelayed( new RemoveChannelRunnable(this), 500 );
	}
}
