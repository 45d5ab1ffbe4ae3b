/*
 * Row tap handler for search results that behaves like the check button. It toggles the row's
 * Audio in AddMusicPage and its selected flag, sets the row's check view to the new state right
 * away, then redraws the list.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

	class SearchMusicItemClickListener implements AdapterView.OnItemClickListener{
		final SearchMusicPage owner;

		SearchMusicItemClickListener(SearchMusicPage owner){
			this.owner = owner;
		}
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view,
				int position, long id) {

			// The item comes from the parent's adapter, so the position matches the rows including
			// any header. A null item is ignored.
			Audio audio = (Audio) adapterView.getAdapter().getItem(position);
			if (audio != null) { 
				if (!audio.selected) {
					AddMusicPage.getInstance().addAudio(audio);
				} else { 
					AddMusicPage.getInstance().removeAudio(audio);
				}
				audio.selected = !audio.selected;
				ViewFinder.$(view, R.id.btn_check).setSelected(audio.selected);
				ListView list = owner.listView.getRefreshableView();
				HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) list
						.getAdapter();
				((SelectableListAdapter)headerViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
			}
		}

	}
