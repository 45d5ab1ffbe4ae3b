/*
 * Toggles a track's selection from its check control in the storage share fragment's single music
 * list. The track comes from the view's tag, and the whole list is redrawn so every row shows the
 * new state.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class StorageShareAudioToggleListener implements View.OnClickListener {

	final StorageShareFragment page;

	StorageShareAudioToggleListener(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Audio audio = (Audio) v.getTag();
		if (audio != null) {
			// Add or remove is chosen from the flag before it is flipped.
			if (!audio.selected) {
				AddMusicPage.getInstance().addAudio(audio);
			} else {
				AddMusicPage.getInstance().removeAudio(audio);
			}
			audio.selected = !audio.selected;

			SelectableListAdapter listAdapter = (SelectableListAdapter) ((HeaderViewListAdapter) page.singleMusicListView.getRefreshableView().getAdapter()).getWrappedAdapter();
			listAdapter.notifyDataSetChanged();
		}
	}
}
