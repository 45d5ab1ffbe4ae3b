/*
 * Sorts Folder objects in ascending order of their initial field by taking the difference of the
 * two values.
 */
package com.music.channel.source.media;

import com.music.channel.data.Folder;

import java.util.Comparator;

class FolderComparator implements Comparator<Folder> {
	
	final FolderListTask task;
	
	FolderComparator(FolderListTask task) {
		this.task = task;
	}
	
	@Override
	public int compare(Folder lhs, Folder rhs) {

		return lhs.initial - rhs.initial;
	}
}
