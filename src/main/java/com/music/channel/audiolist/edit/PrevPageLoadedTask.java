/*
 * Tells the list loading has finished, then jumps it to the row at the offset the previous-page
 * load reported.
 */
package com.music.channel.audiolist.edit;

class PrevPageLoadedTask implements Runnable{

	final PrevPageCallback parent;
	final int position;
	
	PrevPageLoadedTask(PrevPageCallback parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void run() {
		parent.parent.page.listView.notifyLoadCompleted();
		parent.parent.page.listView.setSelection(position);
	}

}
