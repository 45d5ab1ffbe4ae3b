/*
 * Rebuilds the music-source list, which also queries the USB status again; onUsbStatusChanged
 * schedules it.
 */
package com.music.channel.ui.library;

class MusicServiceRefreshTask implements Runnable {
    final MusicServicePage page;

    MusicServiceRefreshTask(MusicServicePage page) {
        this.page = page;
    }

	@Override
	public void run() {
		this.page.reloadServices();
	}
}
