/*
 * Request carrying a channel count, tagged to load the channel list from its end.
 */
package com.music.channel.cache.notify;

public class LoadChannelListFromEndNotify extends Notify {
	public int count = 0;
	
	public LoadChannelListFromEndNotify() {
		type = NotifyType.NOTIFY_TYPE_LOAD_CHANNNEL_LIST_FROM_END;
	}

}
