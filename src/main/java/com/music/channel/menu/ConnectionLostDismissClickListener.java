/*
 * Dismiss button handler that hides the menu layer and then finishes the hosting activity. It
 * needs the menu's context to be a MiSoundActivity.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.MiSoundActivity;
import com.music.channel.ui.MenuScreen;

class ConnectionLostDismissClickListener implements View.OnClickListener {
	final ConnectionLostMenu menu;
	
	ConnectionLostDismissClickListener(ConnectionLostMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(View v) {
		MenuScreen.getInstance().hideMenuLayer();
		((MiSoundActivity)menu.context).finish();
	}
}
