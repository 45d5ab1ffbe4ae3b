/*
 * Toggles selection of all audio on the share music page. Each selected audio is added to
 * AddMusicPage and each deselected audio is removed from it.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;

class SelectAllAudioToggleListener implements View.OnClickListener {
	
	final ShareMusicPage owner;
	
	/**
	 * Starts false, so the first click selects. Changes the user makes to single items don't
	 * update it.
	 */
	private boolean selectAll;
	
	SelectAllAudioToggleListener(ShareMusicPage owner) {
		this.owner = owner;
		selectAll = false;
	}

	@Override
	public void onClick(View v) {
		if (selectAll) {
			for (Audio audio : owner.audioList) {
				if (audio != null) {
					audio.selected = false;
					AddMusicPage.getInstance().removeAudio(audio);
				}
			}
			selectAll = false;
		} else {
			// Only unselected, non-null audio is marked and added, which avoids adding the same
			// audio twice.
			for (Audio audio : owner.audioList) {
				if (audio != null && !audio.selected) {
					audio.selected = true;
					AddMusicPage.getInstance().addAudio(audio);
				}
			}
			selectAll = true;
		}
		// Unlike the album page's version, this assumes that musicListView and the wrapped adapter
		// both exist.
		ListView listView = owner.musicListView.getRefreshableView();
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
		SelectableListAdapter selected = (SelectableListAdapter) adapter.getWrappedAdapter();
	 	selected.notifyDataSetChanged();
	}
}
