/*
 * Runnable that shows the root screen's progress bar, and only does so while the channel list page
 * is showing.
 */
package com.music.channel.cache;

import com.music.channel.ui.RootScreen;
import com.music.channel.audiolist.edit.ChannelListPage;

class ShowProgressTask implements Runnable {
	final MiSoundProxy proxy;

	ShowProgressTask(MiSoundProxy proxy) {
		this.proxy = proxy;
	}

	public void run() {
		if (ChannelListPage.getInstance().isShowing()) {
			RootScreen.getInstance().showProgressBar();
		}
	}
}
