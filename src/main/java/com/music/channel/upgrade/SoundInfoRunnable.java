/*
 * Writes the received text into the sound info view of the UpgradeHelper layer.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class SoundInfoRunnable implements Runnable {

	final SoundInfoCallback callback;
	final String text;
	
	SoundInfoRunnable(SoundInfoCallback callback, String text) {
		this.callback = callback;
		this.text = text;
	}
	
	@Override
	public void run() {
		// With no root view there is no target view, so the text is dropped.
		if (callback.layer.rootView != null) {
			ViewFinder.$(callback.layer.rootView, R.id.xiaomi_sound).setText(text);
		}
	}
	
}
