/*
 * Empty click handler set on the whole delay-connect container, so taps on its background are
 * taken and do nothing.
 */
package com.music.channel.menu;

import android.view.View;

class ConnectDelayBlankClickListener implements View.OnClickListener {
	final ConnectDelayMenu menu;
	
	ConnectDelayBlankClickListener(ConnectDelayMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(View v) {
	}
}
