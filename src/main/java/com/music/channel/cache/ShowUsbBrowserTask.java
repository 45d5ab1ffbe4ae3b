/*
 * Runnable that switches the add-music page to its music-service child with push-left and
 * push-right animations, but only when the music service page is not showing and is browsing USB.
 */
package com.music.channel.cache;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.ui.library.MusicServicePage;

class ShowUsbBrowserTask implements Runnable {
	final MiSoundProxy proxy;

	ShowUsbBrowserTask(MiSoundProxy proxy) {
		this.proxy = proxy;
	}

	public void run() {

		if (!MusicServicePage.getInstance().isShowing() && MusicServicePage.getInstance().isBrowsingUsb()) {
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_SERVICE, true, R.anim.push_left_in, R.anim.push_right_out);
		}
	}
}
