/*
 * Receives the add-storage result and, when it reports success, schedules a reload of the page's
 * share device list.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.FlagMessage;

class AddShareStorageCallback implements MiSoundManager.DataCallback {
	final AddShareDeviceListener addListener;
	
	AddShareStorageCallback(AddShareDeviceListener chooseListener) {
		this.addListener = chooseListener;
	}
	
	@Override
	public void onCallback(AidlMessage result) {
		FlagMessage flagMessage = (FlagMessage)result;
		// A null message or an inactive flag does nothing; on success the reload runs 1000 ms
		// later on the page reached through the listener chain.
		if (flagMessage != null && flagMessage.active) {
			this.addListener.chooser.task.callback.listener.page.runDelayed(new ReloadShareDevicesTask(this), 1000L);
		}
	}
}
