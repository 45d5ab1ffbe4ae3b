/*
 * When run, turns edit mode off on the fragment it was built with.
 */
package com.music.channel.audiolist.edit;

class RefreshRunnableFalse implements Runnable {

	final ChannelAudioPage fragment;
	
	RefreshRunnableFalse(ChannelAudioPage fragment){
		this.fragment=fragment;
	}

	@Override
	public void run() {
		fragment.setEditMode(false);
	}
}
