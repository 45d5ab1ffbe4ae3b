/*
 * For message 1, ends an AlphabeticalIndexView touch: it drops pending hide messages, resets the
 * touch point to (-1, -1), redraws and dismisses the popup.
 */
package com.music.channel.utils;

import android.os.Handler;
import android.os.Message;

class IndexViewHandler extends Handler {
	final AlphabeticalIndexView view;

	IndexViewHandler(AlphabeticalIndexView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			view.hideHandler.removeMessages(1);
			view.touching = false;
			view.touchPoint.set(-1, -1);
			view.invalidate();
			view.popup.dismiss();
			break;
		default:
			break;
		}
	}
}
