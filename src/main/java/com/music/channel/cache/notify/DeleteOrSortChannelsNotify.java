/*
 * Notification for deleting or reordering channels, carrying the affected Playlist list and a
 * position that defaults to -1.
 */
package com.music.channel.cache.notify;

import com.music.channel.data.Playlist;

import java.util.ArrayList;

public class DeleteOrSortChannelsNotify extends Notify {
	public ArrayList<Playlist> channels = null;
	public long position = -1;

	public DeleteOrSortChannelsNotify() {
		type = NotifyType.NOTIFY_TYPE_DELETE_OR_SORT_CHANNELS;
	}
	
}
