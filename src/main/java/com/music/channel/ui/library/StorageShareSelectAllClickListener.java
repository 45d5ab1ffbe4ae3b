/*
 * Select-all toggle for the storage share fragment's tracks. Alternate clicks either select every
 * track and add it to the add music page, or clear every track and remove it, and then the single
 * music list is redrawn.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class StorageShareSelectAllClickListener implements View.OnClickListener {
	final StorageShareFragment panel;
	/**
	 * This follows the listener's own last action, not the tracks' flags, and flips on each click.
	 */
	private boolean allSelected = false;

	StorageShareSelectAllClickListener(StorageShareFragment instance) {
		panel = instance;
	}

	@Override
	public void onClick(View v) {
		if (allSelected) {
			for (final Audio t : panel.audios) {
				if (t != null) {
					t.selected = false;
					AddMusicPage.getInstance().removeAudio(t);
				}
			}
			allSelected = false;
		} else {
			for (final Audio t : panel.audios) {
				// Tracks that are already selected are not passed to addAudio again.
				if(t != null && !t.selected){
					t.selected = true;
					AddMusicPage.getInstance().addAudio(t);
				}
			}
			allSelected = true;
		}
		((SelectableListAdapter) ((HeaderViewListAdapter) panel.singleMusicListView
				.getRefreshableView().getAdapter()).getWrappedAdapter())
				.notifyDataSetChanged();
	}

}
