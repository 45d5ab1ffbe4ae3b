/*
 * Applies a FlagMessage from MiSoundManager to the volume page. The button shows whether volume
 * follows the system, and the manual controls are enabled only when it does not.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.FlagMessage;
import com.music.channel.utils.ViewFinder;

class SystemVolumeRunnable implements Runnable {

	final SystemVolumeCallback callback;
	final AidlMessage data;
	
	SystemVolumeRunnable(SystemVolumeCallback callback, AidlMessage data) {
		this.callback = callback;
		this.data = data;
	}
	
	@Override
	public void run() {
		// The message is cast to FlagMessage. A null message counts as not following, so selected
		// stays false and the controls stay enabled.
		FlagMessage f = (FlagMessage) this.data;
		boolean selected = false;
		if (f != null) {
			selected = f.active;
		}
		if (this.callback.layer.rootView != null) {
			ViewFinder.$(this.callback.layer.rootView, R.id.btn_by_system_volume).setSelected(selected);
			this.callback.layer.setControlsEnabled(!selected);
		}
	}
	
}
