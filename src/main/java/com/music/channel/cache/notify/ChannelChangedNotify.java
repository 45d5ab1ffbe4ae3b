/*
 * Notification describing a channel change by numeric id, title and Playlist object.
 */
package com.music.channel.cache.notify;

import com.music.channel.data.Playlist;

public class ChannelChangedNotify extends Notify {
	public long channelId = -1;
	public String channelTitle = null;
	public Playlist channel = null;

	public ChannelChangedNotify() {
		type = NotifyType.NOTIFY_TYPE_CHANNEL_CHANGED;
	}
	
}
