/*
 * Passes each storage device list message it receives to the owning share music page, which
 * appends the devices to the ones it already has.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.StorageDeviceList;

class ShareDeviceListCallback implements MiSoundManager.DataCallback {
	
	final ShareMusicPage owner;
	
	ShareDeviceListCallback(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(AidlMessage msg) {
		StorageDeviceList list = (StorageDeviceList) msg;
		// A null message skips the append.
		if (list != null) {
			owner.appendStorageDevices(list.storageDevices);
		}
	}
}
