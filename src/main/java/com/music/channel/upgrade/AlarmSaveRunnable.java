/*
 * Completes a create: the returned LongValue supplies the new alarm's id, and the alarm is then
 * appended to the list page.
 */
package com.music.channel.upgrade;

import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.LongValue;

class AlarmSaveRunnable implements Runnable {
	final AidlMessage response;
	final AlarmSaveCallback parent;
	AlarmSaveRunnable(AlarmSaveCallback parent, final AidlMessage response) {
		this.parent = parent;
		this.response = response;
	}
	@Override
	public void run() {
		LongValue value = (LongValue)response;
		if (value != null) {
			// The id comes from the response's position field; on a null response the alarm is
			// neither given an id nor added.
			parent.alarm.alarmId = value.position;
			AlarmListPage.getInstance().addAlarm(parent.alarm);
		}
	}
}
