/*
 * Redraws the given SpectrogramView on this handler's thread whenever a message with what equal to
 * 1 arrives; other codes are ignored.
 */
package com.music.channel.utils;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final SpectrogramView spectrogramView;
	
	RefreshHandler(SpectrogramView view) {
		spectrogramView = view;
	}
	@Override
	public void handleMessage(android.os.Message msg) 
	{ 
		switch (msg.what) { 
		case 1: 
			spectrogramView.invalidate(); 
		 break; 
		} 
	} 
}
