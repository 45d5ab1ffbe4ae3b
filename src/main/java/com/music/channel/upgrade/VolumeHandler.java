/*
 * Applies the delayed volume messages posted by VolumeProgressListener. Code 1 carries the volume
 * in arg1 and passes it to setTipVoiceVolume with true; any other code is ignored.
 */
package com.music.channel.upgrade;

import android.os.Handler;
import android.os.Message;

import com.music.channel.MiSoundManager;

class VolumeHandler extends Handler {

	final VolumeSettingLayer volumeLayer;
	
	VolumeHandler(VolumeSettingLayer volumeLayer) {
		this.volumeLayer = volumeLayer;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:	// Update voice volume.
			MiSoundManager.getInstance().setTipVoiceVolume(msg.arg1, true);
			break;
			default:
				break;
		}
	}

	
}
