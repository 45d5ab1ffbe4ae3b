/*
 * Notification carrying a single int; its constructor assigns no type, so type keeps whatever
 * Notify sets.
 */
package com.music.channel.cache.notify;

public class GenericIntNotify extends Notify {
	public int value = 0;
	
	public GenericIntNotify() {
		
	}

}
