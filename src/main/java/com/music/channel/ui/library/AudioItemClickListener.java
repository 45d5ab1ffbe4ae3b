/*
 * Toggles whether a tapped phone-storage audio is picked: it adds the audio to or removes it from
 * AddMusicPage, flips its selected flag, updates the row's check button and redraws the
 * single-music list.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.HeaderViewListAdapter;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AudioItemClickListener implements OnItemClickListener {
    final PhoneStoragePage page;

    AudioItemClickListener(PhoneStoragePage page) {
        this.page = page;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int row, long id) {
		Audio audio = (Audio) parent.getAdapter().getItem(row);
		
		if (audio != null) {
			// The add or remove choice is read from the flag before it is flipped below, so the
			// two stay in step.
			if (!audio.selected) {
				AddMusicPage.getInstance().addAudio(audio);
			} else {
				AddMusicPage.getInstance().removeAudio(audio);
			}
			
			audio.selected = !audio.selected;
			
			ViewFinder.$(itemView, R.id.btn_check).setSelected(audio.selected);
			
			 SelectableListAdapter adapter= (SelectableListAdapter) ((HeaderViewListAdapter) this.page.singleMusicList
						.getRefreshableView().getAdapter()).getWrappedAdapter();
			adapter.notifyDataSetChanged();
		}
	
	}
}
