/*
 * Clears the page's resetting flag, hides the menu layer and enables the factory reset button
 * again, so a reset can be started once more.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MenuScreen;
import com.music.channel.utils.ViewFinder;

class ResetButtonClickListener implements View.OnClickListener{
	final ResetClickListener	outer;

	ResetButtonClickListener(ResetClickListener outer) {
		this.outer = outer;
	}

	public void onClick(View view) {
		this.outer.page.resetting = false;
		MenuScreen.getInstance().hideMenuLayer();
		ViewFinder.$(this.outer.page.container, R.id.btn_reset_factory).setEnabled(true);
	}
}
