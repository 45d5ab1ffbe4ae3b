/*
 * Ends the folder list's refresh state, reaching folderListView through the callback that
 * scheduled this task.
 */
package com.music.channel.ui.library;

class FolderListCallbackEnd implements Runnable {
	final UsbStorageFolderListCallback parent;
    FolderListCallbackEnd(UsbStorageFolderListCallback parent){
    	this.parent = parent;
    }
	@Override
	public void run() {
		parent.owner.folderListView.onRefreshComplete();
	}

}
