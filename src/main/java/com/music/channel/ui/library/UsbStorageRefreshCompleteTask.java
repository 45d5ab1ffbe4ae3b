/*
 * Ends the refresh animation on UsbStoragePage's album list when run.
 */
package com.music.channel.ui.library;

class UsbStorageRefreshCompleteTask implements Runnable {

	final UsbStoragePage owner;

	UsbStorageRefreshCompleteTask(UsbStoragePage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.albumListView.onRefreshComplete();
	}
}
