/*
 * Notification for one deleted audio, given by id, Audio object and position, all unset by
 * default.
 */
package com.music.channel.cache.notify;

import com.music.channel.data.Audio;

public class DeleteOneAudioNotify extends Notify {
	public String audioId = null;
	public Audio audio = null;
	public long position = -1;
	
	public DeleteOneAudioNotify() {
		type = NotifyType.NOTIFY_TYPE_DELETE_ONE_AUDIO;
	}

}
