/*
 * Notification carrying the renamed channel as a Playlist object.
 */
package com.music.channel.cache.notify;

import com.music.channel.data.Playlist;

public class RenameChannelNotify extends Notify {
	public Playlist channel = null;

	public RenameChannelNotify() {
		type = NotifyType.NOTIFY_TYPE_RENAME_CHANNEL;
	}

}
