/*
 * Keeps the edited alarm's volume in step with a volume seek bar: each progress value is stored on
 * the owner page's current alarm and applied to the tip voice volume.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.utils.MyVolumeSeekBar;

class AlarmVolumeProgressListener implements MyVolumeSeekBar.OnProgressChangedListener {
	final AlarmEditPage owner;

	AlarmVolumeProgressListener(AlarmEditPage owner) {
		this.owner = owner;
	}

	@Override
	public void onProgressChanged(int progress) {
		// Moves of the bar while the page holds no alarm are ignored, so nothing is stored or
		// played.
		if (owner.currentAlarm != null) {
			owner.currentAlarm.volume = progress;
			MiSoundManager.getInstance().setTipVoiceVolume(owner.currentAlarm.volume, true);
		}
	}
}
