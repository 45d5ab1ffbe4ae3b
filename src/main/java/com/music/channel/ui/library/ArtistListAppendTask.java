/*
 * Appends a batch of artists to the owner's singers list, then notifies the artist list's wrapped
 * adapter so the new rows are drawn.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Artist;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class ArtistListAppendTask implements Runnable {
	final private UsbStoragePage owner;
	final private ArrayList items;
	ArtistListAppendTask(UsbStoragePage owner,ArrayList items){
		this.owner = owner;
		this.items = items;
	}
	@SuppressWarnings("unchecked")
    @Override
    public void run() {
        // A null batch adds nothing, but the adapter is still notified.
        if(items != null){
            // Every element must be an Artist; because the cast is unchecked, any other element
            // throws ClassCastException while iterating here.
            for(Artist artist: (ArrayList<Artist>) items){
                owner.singers.add(artist);
            }
        }
        ((SelectableListAdapter) (((HeaderViewListAdapter) owner.singerListView.getRefreshableView().getAdapter()).getWrappedAdapter())).notifyDataSetChanged();
    }

}
