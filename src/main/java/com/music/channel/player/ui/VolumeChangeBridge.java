/*
 * Forwards volume changes from MiSoundManager to the PlayerPanel, using the panel's run method to
 * update its seek bar.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;

class VolumeChangeBridge implements MiSoundManager.VolumeListener {
	final PlayerPanel page;
	
	VolumeChangeBridge(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void onVolumeChanged(final int percent) {
		page.run(new VolumeProgressRunnable(this, percent));
	}
}
