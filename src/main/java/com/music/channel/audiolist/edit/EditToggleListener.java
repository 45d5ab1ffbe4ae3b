/*
 * Flips the fragment's edit mode on each click and ignores clicks while no playlist is loaded.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

class EditToggleListener implements View.OnClickListener {

	final ChannelAudioPage fragment;
	
	EditToggleListener(ChannelAudioPage fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View view) {
		if(fragment.playlist!=null){
			fragment.setEditMode(!fragment.editing);
		}
	}
}
