/*
 * Request to load the next page of a browsing audio list, identified by channel id, list id and
 * sort key.
 */
package com.music.channel.cache.notify;

public class LoadBrowsingAudioListNextPageNotify extends Notify {
	public String channelId = null;
	public String listId = null;
	public String sortKey = null;
	
	public LoadBrowsingAudioListNextPageNotify() {
		type = NotifyType.NOTIFY_TYPE_LOAD_BROWSING_AUDIO_LIST_NEXT_PAGE;
	}

}
