/*
 * Appends a batch of folders to the panel's folder list and makes the folder list's adapter
 * redraw.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Folder;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

class FolderListUpdater implements Runnable {

    final LocalMusicPanel owner;
    final ArrayList items;

    FolderListUpdater(LocalMusicPanel localMusicPanel, ArrayList arrayList) {
        this.owner = localMusicPanel;
        this.items = arrayList;
    }

    @Override
    public void run() {
        // A null batch skips the append, but the adapter is still notified.
        if (this.items != null)
        {
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext())
            {
                Object object = iterator.next();
                owner.folderList.add((Folder)object);
            }
        }
        ListView listView = owner.folderListView.getRefreshableView();
        // The list's adapter is expected to be a HeaderViewListAdapter wrapping a
        // SelectableListAdapter; the wrapped one is notified, and any other adapter type would
        // throw ClassCastException.
        HeaderViewListAdapter mHeaderViewListAdapter = (HeaderViewListAdapter) listView.getAdapter();
        ((SelectableListAdapter)mHeaderViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
    }
}
