/*
 * Fills the edit page from an alarm or, when the alarm is null, from a new default alarm. It sets
 * currentAlarm, the title, the ring text, the time wheels, the repeat mask and the volume bar. The
 * page always edits a separate Alarm instance, so list entries do not change until
 * SaveClickListener saves.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.data.Alarm;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.DidlXml;
import com.music.channel.utils.MyVolumeSeekBar;
import com.music.channel.utils.ViewFinder;

import java.util.Calendar;

class EditDataRunnable implements Runnable {
	final Alarm alarm;
	final AlarmEditPage page;
	EditDataRunnable(AlarmEditPage page, Alarm alarm) {
		this.page = page;
		this.alarm = alarm;
	}
	@Override
	public void run() {
		// A null alarm means a new alarm is being created, as NewAlarmClickListener passes null.
		if (alarm == null) {
			// create a new one
			page.currentAlarm = new Alarm();
			page.currentAlarm.enabled = true;
			// Default values for a new alarm; the ringtone below is metadata XML built from a
			// Playlist.
			page.currentAlarm.repeat = "00:05:00";
			page.currentAlarm.label = "x-mi://sys/alarm?id=1";
			// default ring
			Playlist playlist = new Playlist();
			playlist.title = "x-mi://sys/alarm?id=1";
			// The localized default ring name goes into path, and it is copied into extra so the
			// ring description shows it.
			playlist.path = page.context.getString(R.string.default_ring);
			playlist.description = "alarm";
			page.currentAlarm.ringtone = DidlXml.createMetaDataXml(playlist);
			page.currentAlarm.extra = playlist.path;
			page.currentAlarm.sound = "";
			page.currentAlarm.volume = 30;
			ViewFinder.$(page.container, R.id.title).
				setText(page.context.getString(R.string.new_create_alarm));
			ViewFinder.$(page.container, R.id.ring_desc).
				setText(page.currentAlarm.extra);
			// set the time
			Calendar now = Calendar.getInstance();
			now.setTimeInMillis(System.currentTimeMillis());
			// A new alarm starts the wheels at the current time.
			page.applyCalendar(now);
			// set repeat
			page.setRepeat(0);
			MyVolumeSeekBar volume = (MyVolumeSeekBar)ViewFinder.$(page.container, 
					R.id.volume_seek_bar).get();
			if (volume != null) {
				volume.setProgress(page.currentAlarm.volume);
			}
		}
		else {
			// clone the data
			page.currentAlarm = new Alarm();
			page.currentAlarm.alarmId = alarm.alarmId;
			page.currentAlarm.enabled = alarm.enabled;
			page.currentAlarm.time = alarm.time;
			page.currentAlarm.repeat = alarm.repeat;
			page.currentAlarm.triggerTime = alarm.triggerTime;
			page.currentAlarm.label = alarm.label;
			page.currentAlarm.ringtone = alarm.ringtone;
			page.currentAlarm.extra = alarm.extra;
			page.currentAlarm.sound = alarm.sound;
			page.currentAlarm.volume = alarm.volume;
			// update page
			ViewFinder.$(page.container, R.id.title).
				setText(page.context.getString(R.string.edit_alarm));
			ViewFinder.$(page.container, R.id.ring_desc).
				setText(page.currentAlarm.extra);
			// set the time
			if (page.currentAlarm.time != null) {
				String[] array = page.currentAlarm.time.split(":");
				// The time is read only when it has exactly three colon-separated parts. For
				// example, 07:30:00 gives hour 7, minute 30 and second 0 on today's date. A
				// non-numeric part throws NumberFormatException.
				if (array != null && array.length == 3) {
					int hour = Integer.parseInt(array[0]);
					int minute = Integer.parseInt(array[1]);
					int second = Integer.parseInt(array[2]);
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(System.currentTimeMillis());
					calendar.set(Calendar.HOUR_OF_DAY, hour);
					calendar.set(Calendar.MINUTE, minute);
					calendar.set(Calendar.SECOND, second);
					// and then wheel
					page.applyCalendar(calendar);
				}
			}
			// set the repeat
			page.setRepeat((int)page.currentAlarm.triggerTime);
			MyVolumeSeekBar volume = (MyVolumeSeekBar)ViewFinder.$(page.container, 
					R.id.volume_seek_bar).get();
			if (volume != null) {
				volume.setProgress(page.currentAlarm.volume);
			}
		}
	}
}
