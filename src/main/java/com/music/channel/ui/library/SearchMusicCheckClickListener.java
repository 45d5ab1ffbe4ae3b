/*
 * Check button handler for search results. It flips the selection of the Audio tagged on the
 * clicked view, adding it to or removing it from AddMusicPage according to its prior state, then
 * redraws the search list.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

	/**
	 * 勾选按钮的监听器
	 */ 
	class SearchMusicCheckClickListener implements View.OnClickListener { 
		final SearchMusicPage owner;

		SearchMusicCheckClickListener(SearchMusicPage owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View view) {
			// A view with no Audio tag is ignored, and the list is only redrawn after a change.
			Audio audio = (Audio) view.getTag();
			if (audio != null) {
				if (!audio.selected) {
					AddMusicPage.getInstance().addAudio(audio);
				} else {
					AddMusicPage.getInstance().removeAudio(audio);
				}
				audio.selected = !audio.selected;
				ListView list = owner.listView.getRefreshableView();
				HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) list
						.getAdapter();
				((SelectableListAdapter) headerViewListAdapter
						.getWrappedAdapter()).notifyDataSetChanged();
			}
		}

	};
