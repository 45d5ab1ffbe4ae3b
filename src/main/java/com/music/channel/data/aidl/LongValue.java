/*
 * Holds one long position for AIDL messages, which is -1 until assigned.
 */
package com.music.channel.data.aidl;

public class LongValue implements AidlMessage {
	public long position = -1;
}
