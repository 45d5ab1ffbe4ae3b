/*
 * Receives the reply to a channel delete request and posts a UI task through the page. A success
 * task is posted when the reply carries a position, and a failure task when the reply is null or
 * its position is -1.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.LongValue;

class DeleteChannelCallback implements MiSoundManager.DataCallback
{
	final DeleteChannelListener owner;
	final Playlist channel;

	DeleteChannelCallback(DeleteChannelListener owner, Playlist channel)
	{
		this.owner = owner;
		this.channel = channel;
	}

	public void onCallback( AidlMessage msg )
	{
		LongValue result = (LongValue)msg;

		if( result != null && result.position != -1 )
			owner.page.run( new NotifyDeleteChannelRunnable(this, result) );
		else
			owner.page.run( new DeleteFailedRunnable(this) );
	}
}
