package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.data.IndexedItem;
import com.music.channel.utils.ViewFinder;

class UsbItemAddTask implements Runnable {
    final UsbStatusHandler handler;

    UsbItemAddTask(UsbStatusHandler handler) {
        this.handler = handler;
    }

	@Override
	public void run() {
		// add usb service to list
		IndexedItem usbItem = new IndexedItem();
		usbItem.path = handler.page.context.getString(R.string.usb_device);
		usbItem.startIndex = R.drawable.list_usb;
		usbItem.endIndex = 1001;
		// Appended after the phone and share rows; each run adds one row. endIndex 1001 is what isBrowsingUsb
		// and the click listener look for.
		handler.page.items.add(usbItem);
		
		//refresh list view
		ViewFinder.$(handler.page.container, R.id.music_service_list_view).notifyDataSetChanged();
	}
}
