/*
 * When run, turns the fragment's edit mode off whatever its current state.
 */
package com.music.channel.audiolist.edit;

class RefreshRunnable implements Runnable {

	final ChannelAudioPage fragment;
	
	RefreshRunnable(ChannelAudioPage fragment){
		this.fragment=fragment;
	}

	@Override
	public void run() {
		fragment.setEditMode(false);
	}
}
