/*
 * Shows the result of a share storage scan as a dialog of device names; choosing one passes to
 * DeviceChooseListener, which then asks for the account and password.
 */
package com.music.channel.ui.library;

import android.app.AlertDialog;

import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.SelectableItem;
import com.music.channel.data.aidl.SelectableItemList;
import com.music.channel.ui.RootScreen;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class ShowFoundDevicesTask implements Runnable {
	final FindShareStorageCallback callback;
	final AidlMessage result;
	
	ShowFoundDevicesTask(FindShareStorageCallback callback, AidlMessage result) {
		this.callback = callback;
		this.result = result;
	}
	
	@Override
	public void run() {
		// The progress bar is hidden before any check, so a null result or a null item list still
		// clears it, only without a dialog.
		RootScreen.getInstance().hideProgressBar();
		SelectableItemList selectableItemList = (SelectableItemList)result;
		if (selectableItemList != null && selectableItemList.items != null) {
			String[] titles = new String[selectableItemList.items.size()];
			String[] values = new String[selectableItemList.items.size()];
			int index = 0;
			for (SelectableItem item : selectableItemList.items) {
				String title = item.title;
				// Titles are URL-decoded for display, e.g. "a%20b" becomes "a b", while values
				// keeps the raw title; if decoding fails the raw title is shown as well.
				try {
					title = URLDecoder.decode(title, "utf-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				titles[index] = title;
				values[index] = item.title;
				index++;
			}
			
			new AlertDialog.Builder(this.callback.listener.page.context)
			.setTitle("搜索到的共享设备")
			.setItems(titles, new DeviceChooseListener(this, titles, values))
			.setNegativeButton("取消", null)
			.show();
		}
	}
}
