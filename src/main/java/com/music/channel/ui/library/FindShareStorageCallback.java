/*
 * Passes the scan result, which may be null, to ShowFoundDevicesTask through the page's run, so
 * the dialog is built there rather than inside the callback.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;

class FindShareStorageCallback implements MiSoundManager.DataCallback {
	final FindShareStorageClickListener listener;
	
	FindShareStorageCallback(FindShareStorageClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onCallback(AidlMessage result) {
		this.listener.page.run(new ShowFoundDevicesTask(this, result));
	}
}
