/*
 * Ends the refreshing state of the list on the SongListLoadMore's page, skipping this while that
 * list is still null.
 */
package com.music.channel.ui.library;

class PanelRefreshCompleteTask implements Runnable {
	final SongListLoadMore panel;

	PanelRefreshCompleteTask(final SongListLoadMore instance) {
		panel = instance;
	}

	@Override
	public void run() {
		if(panel.page.listView != null){
			panel.page.listView.onRefreshComplete();
		}
	}
}
