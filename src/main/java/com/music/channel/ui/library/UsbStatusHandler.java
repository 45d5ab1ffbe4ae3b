/*
 * Adds the USB row to the music-source list, through the page's run, only when the reported status
 * is exactly on; any other status, null included, adds nothing.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;

class UsbStatusHandler implements MiSoundManager.StringCallback {
    final MusicServicePage page;

    UsbStatusHandler(MusicServicePage page) {
        this.page = page;
    }

	@Override
	public void onCallback(String str) {
		if (str != null && "on".equals(str)) {
			MusicServicePage.getInstance().run(new UsbItemAddTask(this));
		}
	}
}
