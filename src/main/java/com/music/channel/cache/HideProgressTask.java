/*
 * Runnable that hides the root screen's progress bar, and only does so while the channel list page
 * is showing.
 */
package com.music.channel.cache;

import com.music.channel.ui.RootScreen;
import com.music.channel.audiolist.edit.ChannelListPage;

class HideProgressTask implements Runnable {
	final MiSoundProxy proxy;

	HideProgressTask(MiSoundProxy proxy) {
		this.proxy = proxy;
	}

	public void run() {
		if (ChannelListPage.getInstance().isShowing()) {
			RootScreen.getInstance().hideProgressBar();
		}
	}
}
