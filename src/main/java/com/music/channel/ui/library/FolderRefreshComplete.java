/*
 * Ends the folder list's refresh state, queued by loadFolders when no storage device is set.
 */
package com.music.channel.ui.library;

class FolderRefreshComplete implements  Runnable {

	final StorageShareFragment page;

	FolderRefreshComplete(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.folderListView.onRefreshComplete();
	}
}
