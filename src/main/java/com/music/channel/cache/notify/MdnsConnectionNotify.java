/*
 * Notification carrying an address string, tagged as an mDNS connection notify.
 */
package com.music.channel.cache.notify;

public class MdnsConnectionNotify extends Notify {
	public String address = null;
	
	public MdnsConnectionNotify() {
		type = NotifyType.NOTIFY_TYPE_MDNS_CONNECTION;
	}
	
}
