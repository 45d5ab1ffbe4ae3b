/*
 * Plain snapshot of an audio cache's identity, counts, inclusive window, update id and items; -1
 * offsets and update id with an empty list mean nothing is loaded.
 */
package com.music.channel.cache.list;

import com.music.channel.data.Audio;

import java.util.ArrayList;

public class AudioListInfo {
	public ArrayList<Audio> audioList;
	public int audioCount;
	public int audioTotal;
	public String containerId;
	public String containerName;
	public String containerType;
	public int endOffset;
	public int startOffset;
	public String transport;
	public long updateId;

	public AudioListInfo() {
		transport = null;
		containerId = null;
		containerName = null;
		containerType = null;
		updateId = -1L;
		audioTotal = 0;
		audioCount = 0;
		startOffset = -1;
		endOffset = -1;
		audioList = new ArrayList<Audio>();
	}
}
