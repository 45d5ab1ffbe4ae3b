/*
 * Appends one fetched page of folders to the page's folder list and makes the folder list's
 * adapter redraw.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Folder;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class FolderListAppender implements Runnable {

	final StorageShareFragment page;
	final ArrayList<Folder> items;

	FolderListAppender(StorageShareFragment page, ArrayList<Folder> items) {
		this.page = page;
		this.items = items;
	}

	@Override
	public void run() {
		if (items != null) {
			for (Folder folder : items) {
				page.folders.add(folder);
			}
		}
		// The adapter is unwrapped from the HeaderViewListAdapter to reach the
		// SelectableListAdapter built over page.folders. The notify also runs when items is null.
		SelectableListAdapter adapter = (SelectableListAdapter) ((HeaderViewListAdapter) page.folderListView.getRefreshableView().getAdapter()).getWrappedAdapter();
		adapter.notifyDataSetChanged();
	}

}
