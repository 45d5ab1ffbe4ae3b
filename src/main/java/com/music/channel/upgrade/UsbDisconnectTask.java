/*
 * Leaves the ring selection page after a USB connection change when its playlist's description is
 * "usb". It does this by performing a click on the back button, which runs that button's handler.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.utils.ViewQuery;

class UsbDisconnectTask implements Runnable {
    final RingSelectPage page;

    UsbDisconnectTask(RingSelectPage page) {
        this.page = page;
    }

    @Override
    public void run() {
        if ((page.playlist != null) && ("usb".equals(page.playlist.description)) && (page.rootView != null)) {
            ViewQuery.$(page.rootView, R.id.btn_back).performClick();
        }
    }
}
