/*
 * Raises the tip voice volume by 2 on each tap. It moves the seek bar, clamps the value at 100,
 * and sends the value to MiSoundManager at once with true, skipping the handler's delay.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.utils.MyVolumeSeekBar;
import com.music.channel.utils.ViewFinder;

class VolumeIncreaseClickListener implements View.OnClickListener {

	final VolumeSettingLayer layer;
	
	VolumeIncreaseClickListener(VolumeSettingLayer layer) {
		this.layer = layer;
	}		
	
	@Override
	public void onClick(View v) {
		MyVolumeSeekBar seekBar = (MyVolumeSeekBar) ViewFinder.$(layer.rootView, R.id.volume_seek_bar).get();
		if (seekBar != null) {
			int progress = seekBar.getProgress();
			progress += 2;
			// Example: progress 99 becomes 101 and is clamped to 100; progress 50 becomes 52.
			if (progress > 100) {
				progress = 100;
			}
			seekBar.setProgress(progress);
			MiSoundManager.getInstance().setTipVoiceVolume(progress, true);
		}
	}
	
}
