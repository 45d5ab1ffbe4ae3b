/*
 * Reloads the share device list after MiSoundManager reports that a share storage was removed,
 * whatever the message contains.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;

class RemoveDeviceCallback implements MiSoundManager.DataCallback {
	
	final RemoveDeviceDialogListener parent;
	
	RemoveDeviceCallback(RemoveDeviceDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCallback(AidlMessage msg) {
		// The page is reached through the dialog listener's owner, a DeviceItemLongClickListener,
		// and its own owner.
		parent.owner.owner.loadShareDevices();
	}
}
