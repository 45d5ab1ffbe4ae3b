/*
 * Holds the arguments for applyPlayingState and makes that call when run, so the fragment is
 * updated at execution time using the listId, title, range, offset, sort mode and editable flag
 * captured at construction.
 */
package com.music.channel.audiolist.edit;

class LoadPlaylistRunnable implements Runnable {

	final ChannelAudioPage fragment;
	
	
	final String listId;
	final String title;
	final int start;
	final int count;
	final int offset;
	final int sortMode;
	final boolean editable;

	LoadPlaylistRunnable(ChannelAudioPage fragment,
			final String listId, final String title, final int start, 
			final int count, final int offset, final int sortMode, final boolean editable){
		this.fragment=fragment;
		
		this.listId = listId;
		this.title = title;
		this.start = start;
		this.count = count;
		this.offset = offset;
		this.sortMode = sortMode;
		this.editable = editable;
	}
	
	@Override
	public void run() {
		fragment.applyPlayingState(listId, title, start, count, offset, sortMode, editable);
	}
}
