/*
 * Debounces volume slider changes: each new percent cancels any pending message 4 on the panel's
 * progress handler and posts a new one 100 ms later, so only the last value in a burst arrives.
 */
package com.music.channel.player.ui;

import com.music.channel.utils.MyVolumeSeekBar;

class VolumeProgressListener implements MyVolumeSeekBar.OnProgressChangedListener {
	final PlayerPanel page;
	
	VolumeProgressListener(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void onProgressChanged(int percent) {
		page.progressHandler.removeMessages(4);
		page.progressHandler.sendMessageDelayed(page.progressHandler.obtainMessage(
				4, percent, 0), 100);
	}
}
