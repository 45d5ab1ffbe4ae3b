/*
 * Toggles an alarm's enabled state from its row switch. It flips the view's selected state,
 * changes the tagged Alarm in place, sends the full alarm to MiSoundManager, and redraws the list.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Alarm;
import com.music.channel.utils.ViewFinder;

class SwitchClickListener implements View.OnClickListener {
	final AlarmListPage owner;

	SwitchClickListener(AlarmListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The new state is the opposite of what the switch shows now, not of alarm.enabled.
		boolean enabled = !v.isSelected();
		Alarm alarm = (Alarm)v.getTag();
		if (alarm != null) {
			alarm.enabled = enabled;
			MiSoundManager.getInstance().updateAlarm(alarm.alarmId,
					alarm.time, 
					alarm.repeat, 
					alarm.triggerTime, 
					alarm.enabled, 
					alarm.label, 
					alarm.ringtone, 
					alarm.sound, 
					alarm.volume);
		}
		// The switch is flipped even when the tag holds no alarm.
		v.setSelected(enabled);
		ViewFinder.$(owner.container, R.id.list_view).notifyDataSetChanged();
	}
}
