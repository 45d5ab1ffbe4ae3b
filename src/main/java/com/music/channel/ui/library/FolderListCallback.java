/*
 * Receives a folder page from the manager, queues it for appending and then queues the end of the
 * folder list's refresh.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.FolderList;

class FolderListCallback implements MiSoundManager.DataCallback {

	final StorageShareFragment page;

	FolderListCallback(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onCallback(AidlMessage response) {
		FolderList list = (FolderList) response;
		if (list != null) {
			page.addFolders(list.folders);
		}
		// This runs even for a null response, so a query that returns nothing still stops the
		// spinner.
		page.run(new FolderRefreshDoneAfterLoad(this));
	}
}
