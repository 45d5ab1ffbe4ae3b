/*
 * Toggles selection of every audio on an album detail page and keeps AddMusicPage's collection of
 * added audio in step.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;

class SelectAllAudioClickListener implements View.OnClickListener {
	
	final AlbumDetailPage owner;
	
	/**
	 * Tracks only this listener's own toggles, starting unselected. If the user changes single
	 * items, the next click still follows this flag.
	 */
	private boolean selectAll;
	
	SelectAllAudioClickListener(AlbumDetailPage owner) {
		this.owner = owner;
		selectAll = false;
	}

	@Override
	public void onClick(View v) {
		if (selectAll) {
			// Deselecting clears and removes every non-null audio, including audio that was never
			// added.
			for (Audio audio : owner.audioList) {
				if (audio != null) {
					audio.selected = false;
					AddMusicPage.getInstance().removeAudio(audio);
				}
			}
			selectAll = false;
		} else {
			for (Audio audio : owner.audioList) {
				// Audio that is already selected is skipped, so AddMusicPage gets no second add
				// for it.
				if (audio != null && !audio.selected) {
					audio.selected = true;
					AddMusicPage.getInstance().addAudio(audio);
				}
			}
			selectAll = true;
		}
		// The list is redrawn through the adapter that the HeaderViewListAdapter wraps; a missing
		// list view or wrapped adapter just skips the redraw.
		if (owner.listView != null) {
			ListView listView = owner.listView.getRefreshableView();
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
			SelectableListAdapter selected = (SelectableListAdapter) adapter.getWrappedAdapter();
			if (selected != null) selected.notifyDataSetChanged();
		}
	}
}
