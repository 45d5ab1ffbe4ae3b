/*
 * Debounces seek bar changes. Each change cancels the pending code-1 message and schedules a new
 * one 500 ms later, so VolumeHandler applies only the last value of a quick drag.
 */
package com.music.channel.upgrade;

import android.os.Message;

import com.music.channel.utils.MyVolumeSeekBar;

class VolumeProgressListener implements MyVolumeSeekBar.OnProgressChangedListener {

	final VolumeSettingLayer layer;
	
	VolumeProgressListener(VolumeSettingLayer layer) {
		this.layer = layer;
	}
	
	@Override
	public void onProgressChanged(int currentValue) {
		layer.handler.removeMessages(1);
		Message msg = layer.handler.obtainMessage(1, currentValue, 0);
		layer.handler.sendMessageDelayed(msg, 500);
	}
	
}
