/*
 * Captures every argument of applyAudioList in final fields so the call happens later, whenever
 * this runnable is run, with the values from construction time. The audios list is stored by
 * reference, so changes made to it before run() are passed on.
 */
package com.music.channel.audiolist.edit;

import java.util.ArrayList;

class LoadAudiosRunnable implements Runnable {

	final ChannelAudioPage fragment;
	
	final String listId;
	final ArrayList audios;
	final String title;
	final String type;
	final int start;
	final int count;
	final int offset;
	final int sortMode;
	final boolean editable;

	LoadAudiosRunnable(ChannelAudioPage fragment,
			final String listId, 
			final ArrayList audios, 
			final String title, 
			final String type, 
			final int start, 
			final int count, 
			final int offset, 
			final int sortMode, 
			final boolean editable){
		this.fragment=fragment;
		
		this.listId = listId;
		this.audios = audios;
		this.title = title;
		this.type = type;
		this.start = start;
		this.count = count;
		this.offset = offset;
		this.sortMode = sortMode;
		this.editable = editable;
	}

	@Override
	public void run() {
		fragment.applyAudioList(listId, audios, title, type, start, count, offset, sortMode, editable);
	}
	

}
