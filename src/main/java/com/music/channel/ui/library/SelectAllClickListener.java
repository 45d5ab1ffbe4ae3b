/*
 * Add-all button: alternates between selecting every listed track into AddMusicPage and
 * deselecting them all, then redraws the list.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.ViewFinder;

class SelectAllClickListener implements View.OnClickListener {
	
	final AudioListPage owner;
	/**
	 * Flips on each click regardless of changes to single rows: the first click selects all and
	 * the second removes all.
	 */
	private boolean allSelected;
	
	SelectAllClickListener(AudioListPage owner) {
		this.owner = owner;
		this.allSelected = false;
	}

	@Override
	public void onClick(View v) {
		if(this.allSelected) {
			for(Audio audio : this.owner.audios) {
				if(audio != null) {
					audio.selected = false;
					AddMusicPage.getInstance().removeAudio(audio);
				}
			}
			this.allSelected = false;
		} else {
			for(Audio audio : this.owner.audios) {
				// Tracks that are already selected are skipped, so they are not added twice.
				if(audio != null && audio.selected == false) {
					audio.selected = true;
					AddMusicPage.getInstance().addAudio(audio);
				}
			}
			this.allSelected = true;
		}
		ViewFinder.$(this.owner.rootView, R.id.music_list_view).notifyDataSetChanged();
	}
}
