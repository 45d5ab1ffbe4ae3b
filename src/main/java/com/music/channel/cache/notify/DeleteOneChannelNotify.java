/*
 * Notification for one deleted channel, given as a Playlist and a numeric id that is -1 until set.
 */
package com.music.channel.cache.notify;

import com.music.channel.data.Playlist;

public class DeleteOneChannelNotify extends Notify {
	public Playlist channel = null;
	public long channelId = -1;

	public DeleteOneChannelNotify() {
		type = NotifyType.NOTIFY_TYPE_DELETE_ONE_CHANNEL;
	}
	
}
