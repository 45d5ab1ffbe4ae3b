/*
 * Starts the detail panel's first load: shows the shared progress bar, then loads page 0.
 */
package com.music.channel.radio.search;

import com.music.channel.ui.RootScreen;

class InitialLoadTask implements Runnable {
	final RadioDetailPanel page;
	
	InitialLoadTask(final RadioDetailPanel page) {
		this.page = page;
	}
	
	@Override
	public void run() {
		RootScreen.getInstance().showProgressBar();
		page.loadPage(0);
	}
}
