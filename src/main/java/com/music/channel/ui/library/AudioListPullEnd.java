/*
 * Calls onRefreshComplete on the owner's folderListView, reached through the AudioListPullListener
 * that created this task.
 */
package com.music.channel.ui.library;

class AudioListPullEnd implements Runnable {
	private final AudioListPullListener parent;
    AudioListPullEnd(AudioListPullListener parent){
    	this.parent = parent;
    }
	@Override
	public void run() {
		parent.owner.folderListView.onRefreshComplete();
	}

}
