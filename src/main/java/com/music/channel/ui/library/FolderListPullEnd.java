/*
 * Calls onRefreshComplete on the owner's singerListView, reached through the
 * FolderListPullListener that created this task.
 */
package com.music.channel.ui.library;

class FolderListPullEnd implements Runnable {
	final FolderListPullListener parent;
    FolderListPullEnd(FolderListPullListener parent){
    	this.parent = parent;
    }
	@Override
	public void run() {
		parent.owner.singerListView.onRefreshComplete();
	}

}
