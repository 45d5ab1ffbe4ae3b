/*
 * Notification carrying a USB status string, tagged as a USB-status-changed notify.
 */
package com.music.channel.cache.notify;

public class UsbStatusChangedNotify extends Notify {
	public String status = null;
	
	public UsbStatusChangedNotify() {
		type = NotifyType.NOTIFY_TYPE_USB_STATUS_CHANGED;
	}

	
}
