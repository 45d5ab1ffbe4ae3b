/*
 * Opens the alarm editor for a new alarm; null tells the editor to build the default one.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.ui.MainAppScreen;

class NewAlarmClickListener implements View.OnClickListener {
	final AlarmListPage owner;

	NewAlarmClickListener(AlarmListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ALARM_EDITOR, false);
		AlarmEditPage.getInstance().setAlarm(null);
	}
}
