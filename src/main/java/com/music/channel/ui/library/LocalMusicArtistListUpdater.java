/*
 * Appends a batch of artists to the panel's artist list and notifies the adapter of the singer
 * list.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Artist;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

class LocalMusicArtistListUpdater implements Runnable {

    final LocalMusicPanel owner;
    final ArrayList items;

    LocalMusicArtistListUpdater(LocalMusicPanel localMusicPanel, ArrayList arrayList) {
        this.owner = localMusicPanel;
        this.items = arrayList;
    }

    @Override
    public void run() {
        // A null batch skips the append, but the adapter is still notified, so the list redraws.
        if (this.items != null)
        {
            Iterator iterator = this.items.iterator();
            while (iterator.hasNext())
            {
                Object object = iterator.next();
                owner.artistList.add((Artist)object);
            }
        }
        ListView listView = owner.singerListView.getRefreshableView();
        // The adapter is expected to be a HeaderViewListAdapter wrapping a SelectableListAdapter;
        // the wrapped one is notified, and any other adapter type would throw ClassCastException.
        HeaderViewListAdapter mHeaderViewListAdapter = (HeaderViewListAdapter) listView.getAdapter();
        ((SelectableListAdapter)mHeaderViewListAdapter.getWrappedAdapter()).notifyDataSetChanged();
    }

}
