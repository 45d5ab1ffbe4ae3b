/*
 * Tapping a row's body toggles that track in the AddMusicPage selection, the same as tapping its
 * check button.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.ViewFinder;

class ItemClickListener implements AdapterView.OnItemClickListener {
	
	final AudioListPage owner;
	
	ItemClickListener(AudioListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Audio audio = (Audio) parent.getAdapter().getItem(position);
		if(audio != null) {
			if(audio.selected == false)
				AddMusicPage.getInstance().addAudio(audio);
			else AddMusicPage.getInstance().removeAudio(audio);
			audio.selected = !audio.selected;
			// Sets the tapped row's check state at once, before the full list redraw renders it
			// again from audio.selected.
			ViewFinder.$(view, R.id.btn_check).setSelected(audio.selected);
			ViewFinder.$(this.owner.rootView, R.id.music_list_view).notifyDataSetChanged();
		}
	}

}
