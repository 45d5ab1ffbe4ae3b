/*
 * Ends the folder list's refresh state once FolderListCallback has handed off its response.
 */
package com.music.channel.ui.library;

class FolderRefreshDoneAfterLoad implements Runnable {

	final FolderListCallback task;

	FolderRefreshDoneAfterLoad(FolderListCallback task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.page.folderListView.onRefreshComplete();
	}
}
