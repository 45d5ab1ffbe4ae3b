/*
 * Posted by updatePlayingInfo: rechecks the device connection, which may empty and hide the list,
 * then redraws the rows.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class RefreshPlayingRunnable implements Runnable {
	final ChannelListPage page;
	
	RefreshPlayingRunnable(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.checkConnectedState();
		ViewFinder.$(page.container, R.id.channel_list_view).notifyDataSetChanged();
	}
}
