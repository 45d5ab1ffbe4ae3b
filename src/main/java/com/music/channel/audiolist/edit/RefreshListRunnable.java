/*
 * Redraws the channel rows for updateUIonly; unlike RefreshChannelsRunnable it does nothing when
 * the page has no container.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class RefreshListRunnable implements Runnable {
	
	final ChannelListPage page;
	
	RefreshListRunnable(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		if (page.container != null) {
			ViewFinder.$(page.container, R.id.channel_list_view).notifyDataSetChanged();
		}
	}

}
