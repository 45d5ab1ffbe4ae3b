/*
 * Orders tracks by their format field in ascending order; FolderLoadTask sorts a folder's tracks
 * with it.
 */
package com.music.channel.ui.library;

import com.music.channel.data.Audio;

import java.util.Comparator;

class AudioIndexComparator implements Comparator<Audio> {
	
	final FolderLoadTask task;
	
	AudioIndexComparator(FolderLoadTask task) {
		this.task = task;
	}

	@Override
	public int compare(Audio object1, Audio object2) {
		return object1.format - object2.format;
	}

}
