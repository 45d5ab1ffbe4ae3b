/*
 * Request to load a browsing audio list at an offset for a channel and list, with a sort key and
 * refresh flag.
 */
package com.music.channel.cache.notify;

public class LoadBrowsingAudioListByOffsetNotify extends Notify {
	public int offset = 0;
	public boolean refresh = false;
	public String channelId = null;
	public String listId = null;
	public String sortKey = null;
	
	public LoadBrowsingAudioListByOffsetNotify() {
		type = NotifyType.NOTIFY_TYPE_LOAD_BROWSING_AUDIO_LIST_BY_OFFSET;
	}

}
