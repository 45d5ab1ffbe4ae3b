/*
 * Rebuilds the shared-device list from a batch. A device whose title starts with "A:" becomes the
 * page's storage device and starts loading audios, artists and albums from index 0. Every other
 * non-null device is listed.
 */
package com.music.channel.ui.library;


import com.music.channel.R;
import com.music.channel.data.StorageDevice;
import com.music.channel.utils.ViewFinder;

import java.util.ArrayList;

class AddStorageDevicesTask implements Runnable {
	
	final ShareMusicPage owner;
	final ArrayList devices;
	
	AddStorageDevicesTask(ShareMusicPage owner, ArrayList devices) {
		this.owner = owner;
		this.devices = devices;
	}

	@Override
	public void run() {
		// The list is cleared first, so each batch replaces the previous one instead of adding to
		// it.
		owner.shareDeviceList.clear();
		ArrayList<StorageDevice> list = (ArrayList<StorageDevice>) devices;
		if (list != null) for (StorageDevice device : list) {
			if (device != null) {
				if (device.title != null && device.title.startsWith("A:")) {
					owner.storageDevice = device;

					owner.loadAudios(0);
					owner.loadArtists(0);
					owner.loadAlbums(0);
				} else {
					owner.shareDeviceList.add(device);
				}
			}
		}
		ViewFinder.$(owner.shareDeviceView,
				R.id.device_list_view).notifyDataSetChanged();
	}
}
