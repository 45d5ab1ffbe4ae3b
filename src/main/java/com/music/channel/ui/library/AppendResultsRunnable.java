/*
 * Appends search results to the page's audios list and redraws the list;
 * SearchMusicPage.appendResults hands it to the page's run method.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

	class AppendResultsRunnable implements Runnable{
		final SearchMusicPage owner;
		final ArrayList results;

		AppendResultsRunnable(SearchMusicPage owner, ArrayList results){
			this.owner = owner;
			this.results = results;
		}

		@Override
		public void run() {
			// A null or empty result list skips the append, so the call only redraws the list,
			// which setSearchInfo uses after clearing audios.
			if (this.results != null && !this.results.isEmpty()) {
				// Each audio's count becomes the index it takes in audios; with 30 items present,
				// the next results get 30, 31 and so on, and the play button and renderer compare
				// count with the adapter's selected position.
				int count = AppendResultsRunnable.this.owner.audios.size();
				for (Iterator iterator = this.results.iterator(); iterator.hasNext();) {
					MediaItem mediaItem = (MediaItem) iterator.next();
					Audio audio = (Audio) mediaItem;
					audio.count = count;
					this.owner.audios.add(audio);
					count++;
				}

			}
			((SelectableListAdapter) ((HeaderViewListAdapter) AppendResultsRunnable.this.owner.listView
					.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
		}
	}
