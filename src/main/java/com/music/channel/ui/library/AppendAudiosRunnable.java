/*
 * Appends one loaded page of tracks to the page's audios list, numbering each by its list index,
 * then redraws the list through the wrapped SelectableListAdapter.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class AppendAudiosRunnable implements Runnable {
		final ShareStoragePage owner;
		final ArrayList items;
		
		AppendAudiosRunnable(ShareStoragePage shareStoragePage, ArrayList items) {
			this.owner = shareStoragePage;
			this.items = items;
		}

		@Override
		public void run() {
			if (items != null) {
				int start = owner.audios.size();
				for (Object item : items) {
					((Audio) item).count = start;
					owner.audios.add((Audio) item);
					start++;
				}
			}
			ListView lv = owner.listView.getRefreshableView();
			HeaderViewListAdapter adapter = (HeaderViewListAdapter) lv.getAdapter();
			SelectableListAdapter addAdapter = (SelectableListAdapter) adapter.getWrappedAdapter();
			addAdapter.notifyDataSetChanged();
		}
	}
