/*
 * Handles a pull-up on the single music list by loading the next 20 USB audios, starting at the
 * current list size; pull-down does nothing.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullUpListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final UsbStoragePage page;

	PullUpListener(UsbStoragePage usbstoragepage) {
		page = usbstoragepage;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshview) {
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshview) {
		// Example: with 45 items, 45 % 20 = 5, so the refresh just ends; with 40 items it loads
		// from position 40; with an empty list it loads from 0.
		int startPos = page.audios.size();

		// A partly filled last page means there is nothing more to load
		if (startPos % 20 > 0) {
			page.run(new UsbStorageCompleteRefreshTask(PullUpListener.this));
		} else {
			page.loadAudios(startPos);
		}
	}
}
