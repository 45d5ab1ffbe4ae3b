/*
 * Empty click handler on the connection-lost container, so taps on its background are taken and do
 * nothing.
 */
package com.music.channel.menu;

import android.view.View;

class ConnectionLostBlankClickListener implements View.OnClickListener {
	final ConnectionLostMenu menu;
	
	ConnectionLostBlankClickListener(ConnectionLostMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(View v) {
	}
}
