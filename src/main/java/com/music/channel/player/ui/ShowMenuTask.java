/*
 * Runnable that clears the delay button's selected state, shows the menu layer, and switches the
 * menu to its delay-close child, passing false and no animations.
 */
package com.music.channel.player.ui;

import com.music.channel.R;
import com.music.channel.ui.MenuScreen;
import com.music.channel.utils.ViewFinder;

class ShowMenuTask implements Runnable {
	final ShowAnimSetListener owner;

	ShowMenuTask(ShowAnimSetListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ViewFinder.$(owner.owner.rootView, R.id.btn_delay).setSelected(false);
		MenuScreen.getInstance().showMenuLayer();
		MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DELAY_CLOSE, false, null, null);
	}
}
