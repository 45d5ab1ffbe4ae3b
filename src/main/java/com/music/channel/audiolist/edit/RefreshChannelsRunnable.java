/*
 * Redraws the channel rows from the page's current playlists without reloading data; refreshUI
 * posts it while the page is showing.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class RefreshChannelsRunnable implements Runnable {
	final ChannelListPage page;
	
	RefreshChannelsRunnable(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		ViewFinder.$(page.container, R.id.channel_list_view).notifyDataSetChanged();
	}

}
