/*
 * Request to load the channel list at an offset, optionally as a refresh.
 */
package com.music.channel.cache.notify;

public class LoadChannelListByOffsetNotify extends Notify {
	public int offset = 0;
	public boolean refresh = false;
	
	public LoadChannelListByOffsetNotify() {
		type = NotifyType.NOTIFY_TYPE_LOAD_CHANNNEL_LIST_BY_OFFSET;
	}

}
