/*
 * Handles a row's delete button. It sends the delete request, closes the swiped row, then removes
 * the alarm from the local list 500 ms later through DeleteRunnable.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Alarm;

class DeleteClickListener implements View.OnClickListener {
	final AlarmListPage owner;

	DeleteClickListener(AlarmListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view) {
		if (view != null) {
			Integer position = (Integer)view.getTag();
			// The tag is the position set by the renderer; a missing or out-of-range position does
			// nothing.
			if (position != null && owner.alarms != null && 
					position >= 0 && position < owner.alarms.size()) {
				Alarm alarm = owner.alarms.get(position);
				if (alarm != null) {
					// The delete request is sent without a callback, so the local removal does not
					// depend on its result.
					MiSoundManager.getInstance().deleteAlarm(alarm.alarmId);
					owner.listView.hideCurrentItem();
					// The Alarm object is captured now, because positions may shift before the
					// delayed removal runs.
					owner.runDelayed(new DeleteRunnable(this, alarm), 500);
				}
			}
		}
	}
}
