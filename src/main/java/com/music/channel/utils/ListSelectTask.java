/*
 * Scrolls a ListView to the stored position by calling setSelection when run.
 */
package com.music.channel.utils;

import android.widget.ListView;

class ListSelectTask implements Runnable {
	final ListScrollHandler task;
	final ListView list;
	final int position;

	ListSelectTask(ListScrollHandler task, ListView list, int position) {
		super();
		this.task = task;
		this.list = list;
		this.position = position;
	}

	@Override
	public void run() {
		list.setSelection(position);
	}
}
