/*
 * Applies a loaded alarm list to the page. A null response is skipped, so the existing list is
 * kept.
 */
package com.music.channel.upgrade;

import com.music.channel.data.aidl.AlarmList;
import com.music.channel.data.aidl.AidlMessage;

class AlarmLoadRunnable implements Runnable {
	final AidlMessage response;
	final AlarmLoadCallback parent;
	AlarmLoadRunnable(AlarmLoadCallback parent, final AidlMessage response) {
		this.parent = parent;
		this.response = response;
	}
	@Override
	public void run() {
		// The cast assumes the response is an AlarmList; any other AidlMessage type throws
		// ClassCastException.
		AlarmList alarmList = (AlarmList)response;
		if (alarmList != null) {
			parent.owner.refreshAlarms(alarmList.alarms);
		}
	}
}
