/*
 * Removes the captured alarm from the page's list and refreshes the list view when the page has a
 * container.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.data.Alarm;
import com.music.channel.utils.ViewFinder;

class DeleteRunnable implements Runnable {
	final Alarm alarm;
	final DeleteClickListener parent;
	DeleteRunnable(DeleteClickListener parent, final Alarm alarm) {
		this.parent = parent;
		this.alarm = alarm;
	}
	@Override
	public void run() {
		// Removal uses List.remove(Object), so it does nothing if the alarm is no longer in the
		// list.
		parent.owner.alarms.remove(alarm);
		if (parent.owner.container != null) {
			ViewFinder.$(parent.owner.container, R.id.list_view).notifyDataSetChanged();
		}
	}
}
