/*
 * Receives an AidlMessage from MiSoundManager and hands it to VolumeSettingLayer.run inside a
 * SystemVolumeRunnable, which applies it to the follow-system-volume button.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;

class SystemVolumeCallback implements MiSoundManager.DataCallback {

	final VolumeSettingLayer layer;
	
	SystemVolumeCallback(VolumeSettingLayer layer) {
		this.layer = layer;
	}
	
	@Override
	public void onCallback(AidlMessage data) {
		VolumeSettingLayer.getInstance().run(new SystemVolumeRunnable(this, data));
	}
	
}
