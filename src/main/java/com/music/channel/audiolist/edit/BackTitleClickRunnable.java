/*
 * Replays a click on the back title container so its handler runs as if tapped, doing nothing once
 * the root view or the playlist is null.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class BackTitleClickRunnable implements Runnable {

	final ChannelAudioPage fragment;
	
	BackTitleClickRunnable(ChannelAudioPage fragment){
		this.fragment=fragment;
	}

	@Override
	public void run() {
		if(fragment.rootView!=null&&fragment.playlist!=null){
			ViewFinder.$(fragment.rootView, R.id.back_title_container).performClick();
		}
	}
	
}
