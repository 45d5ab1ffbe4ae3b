/*
 * Resets the refreshing state of LocalMusicPanel's folder list; FolderListRefreshListener posts it
 * when no further page is requested.
 */
package com.music.channel.ui.library;

class FolderRefreshCompleteTask implements Runnable {
	final FolderListRefreshListener listener;

	FolderRefreshCompleteTask(final FolderListRefreshListener sound) {
		listener = sound;
	}

	@Override
	public void run() {
		listener.panel.folderListView.onRefreshComplete();
	}
}
