/*
 * Calls onRefreshComplete on the owner's folderListView, ending its pull-to-refresh state.
 */
package com.music.channel.ui.library;

class FolderListRefreshEnd implements Runnable {
	final private UsbStoragePage owner;
	FolderListRefreshEnd(UsbStoragePage owner){
		this.owner = owner;
	}
	@Override
	public void run() {
		owner.folderListView.onRefreshComplete();	
	}

}
