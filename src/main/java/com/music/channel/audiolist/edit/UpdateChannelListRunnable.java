/*
 * Replaces the page's playlists with a new list while carrying row selections across the swap.
 * Selection is stashed in each old Playlist's isPublic flag, the list is rebuilt with sortType set
 * to each index and selection cleared, and stashed playlists that the new list contains get
 * selected again. It ends by redrawing the rows and showing the given channel total.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

class UpdateChannelListRunnable implements Runnable {
	
	final int count;
	final ArrayList newList;
	final ChannelListPage page;
	
	UpdateChannelListRunnable(ChannelListPage page, ArrayList newList, int count) {
		this.page = page;
		this.newList = newList;
		this.count = count;
	}

	@Override
	public void run() {
		// This may already empty playlists when no device is connected, leaving no selection to
		// carry over.
		page.checkConnectedState();
		ArrayList<Playlist> selected = null;
		if (page.playlists.size() > 0) {
			selected = new ArrayList<Playlist>();
			for (Playlist playlist : page.playlists) {
				// isPublic is overwritten here to hold the old selection.
				playlist.isPublic = playlist.selected;
				selected.add(playlist);
			}
		}
		
		page.playlists.clear();
		if (newList != null && newList.size() > 0){
			int i = 0;
			for(Object obj : newList){
				Playlist pl = (Playlist)obj;
				pl.selected = false;
				pl.sortType = i;
				page.playlists.add(pl);
				i++;
			}
		}
		
		if (selected != null) {
			for (Playlist playlist : selected) {
				if (playlist.isPublic) {
					// contains goes through Playlist.equals to find the stashed playlist in the
					// new list.
					if (page.playlists.contains(playlist)) {
						playlist.selected = true;
					}
				}
			}
		}
		ViewFinder.$(page.container, R.id.channel_list_view).notifyDataSetChanged();
		ViewFinder.$(page.container, R.id.channel_count).setText(page.context.getString(R.string.channel_count, count));
	}
}
