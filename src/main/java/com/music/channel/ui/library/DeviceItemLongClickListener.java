/*
 * On a long press on a shared device, builds a readable path from the device title and shows a
 * dialog. The dialog's button hands that path to a RemoveDeviceDialogListener.
 */
package com.music.channel.ui.library;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.StorageDevice;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class DeviceItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final ShareMusicPage owner;
	
	DeviceItemLongClickListener(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		StorageDevice device = (StorageDevice) parent.getAdapter().getItem(position);
		if (device != null) {

			// The first two characters of the title are dropped, and the rest is URL-decoded.
			String path = device.title.substring(2);
			try {
				path = URLDecoder.decode(path,"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			int idx = path.lastIndexOf("@");
			if (idx > 0) {
				path = "smb://" + path.substring(idx + 1);
			}
			// The dialog shows a second URL-decode of the path, while the listener receives the
			// path decoded only once.
			String decodedPath = path;
			try {
				decodedPath = URLDecoder.decode(path,"utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
			builder.setTitle("删除共享设备")
		 	.setMessage(decodedPath).setNegativeButton("确定",
		 			new RemoveDeviceDialogListener(this, path));

			builder.show();
			return true;
		}
		return false;
	}
}
