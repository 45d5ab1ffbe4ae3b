/*
 * Sets the PlayerPanel volume seek bar's progress to the reported percent, and skips the update
 * when the seek bar is null.
 */
package com.music.channel.player.ui;

class VolumeProgressRunnable implements Runnable {
	final VolumeChangeBridge owner;
	final int volume;

	VolumeProgressRunnable(VolumeChangeBridge owner, int volume) {
		this.owner = owner;
		this.volume = volume;
	}

	@Override
	public void run() {
		if (owner.page.volumeSeekBar != null) {
			owner.page.volumeSeekBar.setProgress(volume);
		}
	}
}
