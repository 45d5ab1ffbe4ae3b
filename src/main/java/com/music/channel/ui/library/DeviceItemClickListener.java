/*
 * Opens a tapped share device: switches AddMusicPage to child "12" and hands StorageShareFragment
 * the page's current playlist and then the device.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.StorageDevice;
import com.music.channel.player.ui.AddMusicPage;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
	final ShareMusicPage page;

	DeviceItemClickListener(ShareMusicPage shareMusicPage) {
		page = shareMusicPage;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		StorageDevice device = (StorageDevice) parent.getAdapter().getItem(position);
		// A null item leaves the UI unchanged.
		if (device != null) {
			AddMusicPage.getInstance().switchChildUI(
					"12", 
					false);
			StorageShareFragment.getInstance().setCurrentPlaylist(page.currentPlaylist);
			StorageShareFragment.getInstance().setStorageDevice(device);
		}
	}
}
