/*
 * Resets the refreshing state of StorageShareFragment's album list, holding the fragment itself
 * rather than a callback.
 */
package com.music.channel.ui.library;

class StorageShareRefreshCompleteTask implements Runnable {
	final StorageShareFragment panel;

	StorageShareRefreshCompleteTask(final StorageShareFragment instance) {
		panel = instance;
	}

	@Override
	public void run() {
		panel.albumListView.onRefreshComplete();
	}
}
