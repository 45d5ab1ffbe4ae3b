/*
 * Notification for a queue change, giving a position that is -1 until set and an audio id.
 */
package com.music.channel.cache.notify;

public class QueueChangedNotify extends Notify {
	public long position = -1;
	public String audioId = null;
	
	public QueueChangedNotify() {
		type = NotifyType.NOTIFY_TYPE_QUEUE_CHANGED;
	}
	
}
