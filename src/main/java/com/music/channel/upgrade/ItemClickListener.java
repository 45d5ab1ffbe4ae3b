/*
 * Opens the alarm editor for the tapped row, passing that row's Alarm so the editor works on a
 * copy of it.
 */
package com.music.channel.upgrade;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.ui.MainAppScreen;
import com.music.channel.data.Alarm;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final AlarmListPage owner;

	ItemClickListener(AlarmListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// The alarm is taken from the adapter rather than the owner's list, and a null item does
		// nothing.
		Alarm alarm = (Alarm)parent.getAdapter().getItem(position);
		if (alarm != null) {
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ALARM_EDITOR, false);
			AlarmEditPage.getInstance().setAlarm(alarm);
		}
	}
}
