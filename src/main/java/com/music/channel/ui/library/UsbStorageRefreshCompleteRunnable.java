/*
 * When run, ends the pull-to-refresh state of the USB storage page's album list.
 */
package com.music.channel.ui.library;

class UsbStorageRefreshCompleteRunnable implements Runnable {

	final UsbStoragePage owner;

	UsbStorageRefreshCompleteRunnable(UsbStoragePage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.albumListView.onRefreshComplete();
	}
}
