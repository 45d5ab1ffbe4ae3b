/*
 * Appends a batch of albums to the ShareMusicPage's albumList and then tells the album list's
 * adapter to redraw. As a Runnable, it leaves the choice of thread to whoever posts it.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class AddAlbumsTask implements Runnable {
	
	final ShareMusicPage owner;
	final ArrayList albums;
	
	AddAlbumsTask(ShareMusicPage owner, ArrayList albums) {
		this.owner = owner;
		this.albums = albums;
	}

	@Override
	public void run() {
		ArrayList<AlbumOrRadio> list = (ArrayList<AlbumOrRadio>) albums;
		// A null batch adds nothing, but the adapter below is still notified.
		if (list != null) for (AlbumOrRadio album : list) {
			owner.albumList.add(album);
		}
		ListView listView = owner.albumListView.getRefreshableView();
		// The inner ListView hands back a HeaderViewListAdapter wrapping the
		// SelectableListAdapter, so it is unwrapped before notifying; both casts fail if the
		// adapter is set up another way.
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
		SelectableListAdapter selectable = (SelectableListAdapter) adapter.getWrappedAdapter();
		selectable.notifyDataSetChanged();
	}
}
