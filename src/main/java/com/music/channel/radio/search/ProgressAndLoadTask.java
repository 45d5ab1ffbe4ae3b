package com.music.channel.radio.search;

import com.music.channel.ui.RootScreen;

class ProgressAndLoadTask implements Runnable {
	final RadioDetailPanel page;
	
	ProgressAndLoadTask(final RadioDetailPanel page) {
		this.page = page;
	}
	
	@Override
	public void run() {
		RootScreen.getInstance().showProgressBar();
		page.loadPage(0);
	}
}
