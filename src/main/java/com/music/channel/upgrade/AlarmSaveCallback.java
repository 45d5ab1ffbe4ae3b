/*
 * Keeps the newly created Alarm so that, once the create request answers, AlarmSaveRunnable can
 * give it its id and add it to the list.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Alarm;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.ui.RootScreen;

class AlarmSaveCallback implements MiSoundManager.DataCallback {
	final Alarm alarm;
	final SaveClickListener parent;

	AlarmSaveCallback(SaveClickListener parent, final Alarm alarm) {
		this.parent = parent;
		this.alarm = alarm;
	}

	@Override
	public void onCallback(AidlMessage response) {
		// Unlike the load callback, this one schedules through RootScreen and never touches the
		// progress bar.
		RootScreen.getInstance().run(new AlarmSaveRunnable(this, response));
	}
}
