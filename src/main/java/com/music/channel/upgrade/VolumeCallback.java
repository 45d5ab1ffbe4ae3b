/*
 * Receives the tip voice volume from MiSoundManager and posts a VolumeProgressRunnable through
 * VolumeSettingLayer.run to move the seek bar to it.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;

class VolumeCallback implements MiSoundManager.LongCallback {

	final VolumeSettingLayer layer;
	
	VolumeCallback(VolumeSettingLayer layer) {
		this.layer = layer;
	}
	
	@Override
	public void onCallback(long data) {
		VolumeSettingLayer.getInstance().run(new VolumeProgressRunnable(this, data));
	}
	
}
