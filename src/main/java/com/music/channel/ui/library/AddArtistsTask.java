/*
 * Appends a batch of artists to the page's artist list and then redraws the singer list. A null
 * batch skips the append but still triggers the redraw.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Artist;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class AddArtistsTask implements Runnable {
	
	final ShareMusicPage owner;
	final ArrayList artists;
	
	AddArtistsTask(ShareMusicPage owner, ArrayList artists) {
		this.owner = owner;
		this.artists = artists;
	}

	@Override
	public void run() {
		ArrayList<Artist> list = (ArrayList<Artist>) artists;
		if (list != null) for (Artist artist : list) {
			owner.artistList.add(artist);
		}

		ListView listView = owner.singerListView.getRefreshableView();
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
		// The refreshable list's adapter is a HeaderViewListAdapter, so the notify goes to the
		// SelectableListAdapter it wraps.
		SelectableListAdapter selected = (SelectableListAdapter) adapter.getWrappedAdapter();
		selected.notifyDataSetChanged();
	}
}
