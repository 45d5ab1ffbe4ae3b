/*
 * Appends one fetched page of artists to the page's artist list and then makes the singer list's
 * adapter redraw.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Artist;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class ArtistListAppender implements Runnable {

	final StorageShareFragment page;
	final ArrayList<Artist> items;

	ArtistListAppender(StorageShareFragment page, ArrayList<Artist> items) {
		this.page = page;
		this.items = items;
	}

	@Override
	public void run() {
		if (items != null) {
			for (Artist artist : items) {
				page.artists.add(artist);
			}
		}
		// The refreshable view's adapter is cast to HeaderViewListAdapter and unwrapped to reach
		// the SelectableListAdapter built over page.artists. The notify still runs when items is
		// null.
		SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) page.singerListView.getRefreshableView().getAdapter()).getWrappedAdapter();
		adapter.notifyDataSetChanged();
	}
}
