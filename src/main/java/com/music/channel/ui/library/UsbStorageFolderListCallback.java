/*
 * Receives a folder list message. When the message is present, it passes the folders to the owner
 * for display. It then schedules FolderListCallbackEnd in every case to end the folder list's
 * refresh.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.FolderList;

class UsbStorageFolderListCallback implements MiSoundManager.DataCallback {
	final UsbStoragePage owner;
    UsbStorageFolderListCallback(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void onCallback(AidlMessage aidlMessage) {
		FolderList albums = (FolderList) aidlMessage;
		if (albums != null) {
			owner.showFolders(albums.folders);
		}		
		// This runs even when the message is null, so the refresh indicator clears after an empty
		// reply.
		owner.run(new FolderListCallbackEnd(this));
	}

}
