/*
 * Handles pulls on LocalMusicPanel's folder list; pulling down does nothing, and pulling up either
 * requests the next folder page or just ends the refresh.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FolderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final LocalMusicPanel panel;

	FolderListRefreshListener(final LocalMusicPanel instance) {
		panel = instance;
	}

	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ListView> base) {

	}

	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> base) {
		// For example, 20 folders gives a remainder of 0, so accessLoadFolderPage asks for the
		// page starting at 20; 27 folders gives 7, so the list only stops refreshing.
		int size = panel.folderList.size();
		if (size % 20 > 0) {
			panel.run(new FolderRefreshCompleteTask(this));
		} else {
			LocalMusicPanel.accessLoadFolderPage(panel, size);
		}
	}
}
