/*
 * Notification carrying a channel list version number, -1 until set.
 */
package com.music.channel.cache.notify;

public class ChannelListChangedNotify extends Notify {
	public long version = -1;
	
	public ChannelListChangedNotify() {
		type = NotifyType.NOTIFY_TYPE_CHANNEL_LIST_CHANGED;
	}

}
