/*
 * Appends one fetched page of tracks to the page's audio list and makes the single-music list's
 * adapter redraw.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class AudioListAppender implements Runnable {

	final StorageShareFragment page;
	final ArrayList<Audio> items;

	AudioListAppender(StorageShareFragment page, ArrayList<Audio> items) {
		this.page = page;
		this.items = items;
	}

	@Override
	public void run() {
		// A null or empty page adds nothing, yet the adapter is still notified below.
		if (items != null && !items.isEmpty()) {
			page.audios.addAll(items);
		}
		SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) page.singleMusicListView.getRefreshableView().getAdapter()).getWrappedAdapter();
		adapter.notifyDataSetChanged();
	}

}
