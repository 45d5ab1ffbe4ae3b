/*
 * Click handler for a row's check button: toggles the tagged track in or out of the AddMusicPage
 * selection, then redraws the list.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.ViewFinder;

class AudioCheckListener implements View.OnClickListener {
	
	final AudioListPage owner;
	
	AudioCheckListener(AudioListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// AudioItemRenderer sets the row's Audio as this button's tag.
		Audio audio = (Audio) v.getTag();
		if(audio != null) {
			if(audio.selected == false)
				AddMusicPage.getInstance().addAudio(audio);
			else AddMusicPage.getInstance().removeAudio(audio);
			// Flipped only after the add or remove, so that branch reads the old state.
			audio.selected = !audio.selected;
			ViewFinder.$(this.owner.rootView, R.id.music_list_view).notifyDataSetChanged();
		}
	}

}
