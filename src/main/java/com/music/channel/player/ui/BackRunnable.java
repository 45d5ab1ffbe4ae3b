/*
 * Simulates a tap on the back button in the panel's root view, and does nothing while that view
 * does not exist yet.
 */
package com.music.channel.player.ui;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class BackRunnable implements Runnable {
	final PlayerPanel page;

	BackRunnable(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void run() {
		if (page.rootView != null) {
			ViewFinder.$(page.rootView, R.id.btn_back).performClick();
		}
	}
}
