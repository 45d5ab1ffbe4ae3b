/*
 * Saves the edited alarm and returns to the list. It builds the time string from the hour and
 * minute wheels and picks create or update by the alarm id.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Alarm;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.utils.DisplayUtils;

class SaveClickListener implements View.OnClickListener {
	final AlarmEditPage owner;

	SaveClickListener(AlarmEditPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Navigation happens before the save, so the list page may show before the save completes.
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ALARM_CLOCK, true, R.anim.push_left_in, R.anim.push_right_out);
		// build the new time
		int hourIndex = owner.hourWheel.getCurrentItem();
		int minuteIndex = owner.minuteWheel.getCurrentItem();
		String minuteText = AlarmEditPage.minuteValues[minuteIndex];
		String hourText = DisplayUtils.formatNumber2(hourIndex);
		owner.currentAlarm.time = hourText + ":" + minuteText + ":00";
		// An id of -1 marks an unsaved alarm; its real id arrives in the create callback.
		if (owner.currentAlarm.alarmId == -1) {
			final Alarm alarm = owner.currentAlarm;
			// create a new alarm
			MiSoundManager.getInstance().createAlarm(owner.currentAlarm.time,
					owner.currentAlarm.repeat, 
					owner.currentAlarm.triggerTime, 
					owner.currentAlarm.enabled,
					owner.currentAlarm.label,
					owner.currentAlarm.ringtone,
					owner.currentAlarm.sound,
					owner.currentAlarm.volume,
					new AlarmSaveCallback(this, alarm));
		}
		else {
			// update alarm
			MiSoundManager.getInstance().updateAlarm(owner.currentAlarm.alarmId,
					owner.currentAlarm.time,
					owner.currentAlarm.repeat, 
					owner.currentAlarm.triggerTime, 
					owner.currentAlarm.enabled,
					owner.currentAlarm.label,
					owner.currentAlarm.ringtone,
					owner.currentAlarm.sound,
					owner.currentAlarm.volume);
			// The list is updated right away from the edited copy, without waiting for the update
			// request to answer.
			AlarmListPage.getInstance().updateAlarm(owner.currentAlarm);
		}
	}
}
