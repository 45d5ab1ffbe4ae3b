/*
 * Fills a share device row: the path as title, a description from the music_total string formatted
 * with the device's type4 value, and the usb image for every device.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;

import com.music.channel.R;
import com.music.channel.data.StorageDevice;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class DeviceItemRenderer implements SelectableListAdapter.ItemRenderer {
	final ShareMusicPage page;
	
	DeviceItemRenderer(ShareMusicPage page) {
		this.page = page;
	}
	
	@Override
	public void onRenderView(int actualPosition, int position, View view, Object obj) {
		StorageDevice device = (StorageDevice)obj;
		// A null item leaves the row view as it was given, with no field reset.
		if (device != null) {
			ViewFinder.$((ViewGroup)view, R.id.title).setText(device.path);
			ViewFinder.$((ViewGroup)view, R.id.desc).setText(
					this.page.context.getString(R.string.music_total, Integer.valueOf(device.type4)));
			ViewFinder.$((ViewGroup)view, R.id.image).setImageResource(R.drawable.usb);
		}
	}
}
