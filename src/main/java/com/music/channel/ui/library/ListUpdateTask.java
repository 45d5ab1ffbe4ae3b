/*
 * Replaces the page's track list with a loaded result, then redraws the list and hides the
 * progress bar; a null result leaves the list empty.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

class ListUpdateTask implements Runnable {
	
	final AudioListPage owner;
	final ArrayList audios;
	
	ListUpdateTask(AudioListPage owner, ArrayList audios) {
		this.owner = owner;
		this.audios = audios;
	}

	@Override
	public void run() {
		this.owner.audios.clear();
		if(this.audios != null) {
			int i = 0;
			for(Audio track : (ArrayList<Audio>) this.audios) {
				// count is the row index, so the third track gets 2, which matches its adapter
				// position.
				track.count = i++;
				this.owner.audios.add(track);
			}
		}
		ViewFinder.$(this.owner.rootView, R.id.music_list_view).notifyDataSetChanged();
		RootScreen.getInstance().hideProgressBar();
	}

}
