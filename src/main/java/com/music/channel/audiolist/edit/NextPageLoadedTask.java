/*
 * Tells the page's list view that loading the next page has completed.
 */
package com.music.channel.audiolist.edit;

class NextPageLoadedTask implements Runnable{

	final NextPageCallback parent;
	
	NextPageLoadedTask(NextPageCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.parent.page.listView.notifyLoadCompleted();
	}

}
