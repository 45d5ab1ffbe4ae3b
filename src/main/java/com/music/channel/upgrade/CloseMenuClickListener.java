/*
 * Hides the menu layer through the MenuScreen singleton whenever the attached view is tapped.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class CloseMenuClickListener implements View.OnClickListener {

	final UpgradeButtonClickListener layer;
	
	CloseMenuClickListener(UpgradeButtonClickListener layer) {
		this.layer = layer;
	}
	
	@Override
	public void onClick(View v) {
		MenuScreen.getInstance().hideMenuLayer();
	}
	
}
