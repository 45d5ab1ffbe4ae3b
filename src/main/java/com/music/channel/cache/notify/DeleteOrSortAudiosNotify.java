/*
 * Notification for deleting or reordering audios in a channel, carrying the channel id, the
 * affected Audio list and a position.
 */
package com.music.channel.cache.notify;

import com.music.channel.data.Audio;

import java.util.ArrayList;

public class DeleteOrSortAudiosNotify extends Notify {
	public String channelId = null;
	public ArrayList<Audio> audios = null;
	public long position = -1;
	
	public DeleteOrSortAudiosNotify() {
		type = NotifyType.NOTIFY_TYPE_DELETE_OR_SORT_AUDIOS;
	}

}
