/*
 * Notification holding an aux status string, tagged as an aux-status-changed notify.
 */
package com.music.channel.cache.notify;

public class AuxStatusNotify extends Notify {
	public String status = null;
	public AuxStatusNotify() {
		type = NotifyType.NOTIFY_TYPE_AUX_STATUS_CHANGED;
	}
	
}
