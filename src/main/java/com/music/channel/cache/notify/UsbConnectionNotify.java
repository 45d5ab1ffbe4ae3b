/*
 * Notification carrying a USB device string, tagged as a USB connection notify.
 */
package com.music.channel.cache.notify;

public class UsbConnectionNotify extends Notify {
	public String usbDevice = null;
	
	public UsbConnectionNotify() {
		type = NotifyType.NOTIFY_TYPE_USB_CONNECTION;
	}

	
}
