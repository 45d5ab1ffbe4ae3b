package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.StorageDevice;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.StorageDeviceList;

import java.util.Iterator;

class StorageDeviceCallback implements MiSoundManager.DataCallback {

	final UsbStoragePage owner;

	StorageDeviceCallback(UsbStoragePage owner) {
		this.owner = owner;
	}

	@Override
	public void onCallback(AidlMessage data) {
		// The progress bar is hidden first, so it goes away even when data is null or no device
		// matches.
		this.owner.run(new HideProgressRunnable(this));

		StorageDeviceList sdl = (StorageDeviceList) data;

		if (sdl != null && sdl.storageDevices != null) {
			Iterator iterator = sdl.storageDevices.iterator();

			while (iterator.hasNext()) {
				StorageDevice sd = (StorageDevice) iterator.next();

				// Only the first device whose title starts with "A:" is used.
				if (sd != null && sd.title != null && sd.title.startsWith("A:")) {
					// The device is stored before the four load calls run, and each call is given
					// 0.
					this.owner.storageDevice = sd;
					this.owner.loadAudios(0);
					this.owner.loadArtists(0);
					this.owner.loadAlbums(0);
					this.owner.loadFolders(0);

					return;
				}
			}
		}
	}
}
