package com.music.channel.ui.library;

class RefreshCompleteTask7 implements Runnable {

	final UsbStoragePage owner;

	RefreshCompleteTask7(UsbStoragePage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Ends the album list's refresh state when handed to owner.run.
		this.owner.albumListView.onRefreshComplete();
	}
}
