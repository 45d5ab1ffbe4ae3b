/*
 * Opens the channel selection screen and gives it the alarm copy currently being edited.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.ui.MainAppScreen;

class EditAlarmClickListener implements View.OnClickListener {
	final AlarmEditPage owner;

	EditAlarmClickListener(AlarmEditPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ALARM_SELECT_CHANNEL, false);
		AlarmChannelSelectPage.getInstance().setAlarm(owner.currentAlarm);
	}
}
