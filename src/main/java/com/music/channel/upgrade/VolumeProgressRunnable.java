/*
 * Moves the volume page's seek bar to the volume reported by MiSoundManager.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.utils.MyVolumeSeekBar;
import com.music.channel.utils.ViewFinder;

class VolumeProgressRunnable implements Runnable {

	final VolumeCallback callback;
	final long volume;
	
	VolumeProgressRunnable(VolumeCallback callback, long volume) {
		this.callback = callback;
		this.volume = volume;
	}
	
	@Override
	public void run() {
		if (this.callback.layer.rootView != null) {
			MyVolumeSeekBar seekBar = (MyVolumeSeekBar) ViewFinder.$(this.callback.layer.rootView, R.id.volume_seek_bar).get();
			if (seekBar != null) {
				// The long is narrowed to int, so values inside the seek bar's 0 to 100 range pass
				// through unchanged.
				seekBar.setProgress((int) volume);
			}
		}
	}
	
}
