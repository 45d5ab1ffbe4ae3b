/*
 * Ends the single-track list's refresh state when loadAudios finds no "|"-separated id in the
 * device title.
 */
package com.music.channel.ui.library;

class ListRefreshDoneAfterLoad implements Runnable {
	final ShareMusicPage page;
	
	ListRefreshDoneAfterLoad(ShareMusicPage page) {
		this.page = page;
	}
	
	@Override
	public void run() {
		this.page.musicListView.onRefreshComplete();
	}
}
