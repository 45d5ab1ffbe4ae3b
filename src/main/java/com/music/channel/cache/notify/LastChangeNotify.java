/*
 * Notification describing a list change: channel and list ids, window offset, count and page
 * bounds, plus the current Audio, total and index.
 */
package com.music.channel.cache.notify;

import com.music.channel.data.Audio;

public class LastChangeNotify extends Notify {
	public String channelId = null;
	public String listId = null;
	public int offset = 0;
	public int count = 0;
	public String startPage = null;
	public String endPage = null;
	public Audio audio = null;
	public int total = 0;
	public int index = 0;

	public LastChangeNotify() {
		type = NotifyType.NOTIFY_TYPE_LAST_CHANGE;
	}
	
}
