/*
 * Appends a page of fetched audios to the page's audioList, numbering each by its index in that
 * list, then refreshes the single-track list adapter; appendAudios posts it through page.run.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

class AddAudiosTask implements Runnable {
	final ShareMusicPage page;
	final ArrayList audios;
	
	AddAudiosTask(ShareMusicPage page, ArrayList audios) {
		this.page = page;
		this.audios = audios;
	}
	
	@Override
	public void run() {
		if (this.audios != null) {
			// Numbering starts at the current size, so with 20 audios already listed, three new
			// ones get count 20, 21 and 22; a null batch adds nothing but still refreshes the
			// adapter.
			int count = this.page.audioList.size();
			for (Iterator iterator = this.audios.iterator(); iterator.hasNext();) {
				Audio audio = (Audio)iterator.next();
				audio.count = count;
				this.page.audioList.add(audio);
				++count;
			}
		}
		
		
		PullToRefreshListView pullToRefreshListView = this.page.musicListView;
		HeaderViewListAdapter headerViewListAdapter = ((HeaderViewListAdapter)pullToRefreshListView.getRefreshableView().getAdapter());
		SelectableListAdapter adapter = (SelectableListAdapter)headerViewListAdapter.getWrappedAdapter();
		adapter.notifyDataSetChanged();
	}
}
