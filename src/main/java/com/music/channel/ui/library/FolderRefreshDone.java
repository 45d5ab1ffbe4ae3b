/*
 * Ends the folder list's refresh state when pull-up finds the last page was short.
 */
package com.music.channel.ui.library;

class FolderRefreshDone implements Runnable {

	final FolderListLoadMore task;

	FolderRefreshDone(FolderListLoadMore task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.page.folderListView.onRefreshComplete();
	}
}
