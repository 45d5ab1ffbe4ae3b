/*
 * Receives the alarm list response, hides the progress bar, and hands the refresh to the page's
 * run so AlarmLoadRunnable applies it.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.ui.RootScreen;

class AlarmLoadCallback implements MiSoundManager.DataCallback {
	final AlarmListPage owner;

	AlarmLoadCallback(AlarmListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(AidlMessage message) {
		RootScreen.getInstance().hideProgressBar();
		owner.run(new AlarmLoadRunnable(this, message));
	}
}
