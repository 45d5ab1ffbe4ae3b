/*
 * On tap, drops the helper handler's pending messages with what codes 1 and 2, hides the menu
 * layer, then finishes the activity. The helper's context must be a MiSoundActivity for the cast
 * to succeed.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundActivity;
import com.music.channel.ui.MenuScreen;

class ExitClickListener implements View.OnClickListener {

	final UpgradeHelper layer;
	
	ExitClickListener(UpgradeHelper layer) {
		this.layer = layer;
	}
	
	@Override
	public void onClick(View v) {
		layer.handler.removeMessages(1);
		layer.handler.removeMessages(2);
		MenuScreen.getInstance().hideMenuLayer();	// Hide the menu layer.
		((MiSoundActivity)layer.context).finish();
	}
	
}
