/*
 * Lowers the edited alarm's volume by 2 steps, clamped at 0. It updates the bar and currentAlarm,
 * then plays the tip voice at the new volume.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.utils.MyVolumeSeekBar;
import com.music.channel.utils.ViewFinder;

class VolumeDownClickListener implements View.OnClickListener {
	final AlarmEditPage owner;

	VolumeDownClickListener(AlarmEditPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MyVolumeSeekBar bar = (MyVolumeSeekBar)ViewFinder.$(owner.container, R.id.volume_seek_bar).get();
		if (bar != null) {
			// For example, progress 1 becomes -1 and is clamped to 0.
			int progress = bar.getProgress() - 2;
			if (progress < 0) {
				progress = 0;
			}
			bar.setProgress(progress);
			// Without a current alarm, only the bar moves.
			if (owner.currentAlarm != null) {
				owner.currentAlarm.volume = progress;
				MiSoundManager.getInstance().setTipVoiceVolume(owner.currentAlarm.volume, true);
			}
		}
	}
}
