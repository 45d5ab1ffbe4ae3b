/*
 * Connect button handler that recreates the hosting activity and ignores any click within one
 * second of the one before.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.MiSoundActivity;

class ConnectDelayRecreateClickListener implements View.OnClickListener {
	final ConnectDelayMenu menu;
	
	private long lastClickTime;
	
	ConnectDelayRecreateClickListener(ConnectDelayMenu menu) {
		this.menu = menu;
		lastClickTime = 0;
	}
	
	@Override
	public void onClick(View v) {
		long now = System.currentTimeMillis();
		
		// Ignore repeated clicks within one second.
		if(now - lastClickTime < 1000L) {
			// The timestamp is refreshed even on an ignored click, so rapid tapping stays ignored
			// until a full second passes without one.
			lastClickTime = now;
			return;
		}
		
		lastClickTime = now;
		
		((MiSoundActivity)menu.context).recreate();
	}
}
