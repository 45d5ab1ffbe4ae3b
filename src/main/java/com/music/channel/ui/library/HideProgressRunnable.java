/*
 * Hides the root screen's progress bar when StorageDeviceCallback posts it through the page's run.
 */
package com.music.channel.ui.library;

import com.music.channel.ui.RootScreen;

class HideProgressRunnable implements Runnable {

	final StorageDeviceCallback callback;

	HideProgressRunnable(StorageDeviceCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		RootScreen.getInstance().hideProgressBar();
	}
}
