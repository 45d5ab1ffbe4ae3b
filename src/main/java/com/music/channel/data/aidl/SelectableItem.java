/*
 * Holds a title, artist, uri and selected flag, all unset at first.
 */
package com.music.channel.data.aidl;

public class SelectableItem implements AidlMessage {
	public String title = null;
	public String artist = null;
	public String uri = null;
	public boolean selected = false;
}
