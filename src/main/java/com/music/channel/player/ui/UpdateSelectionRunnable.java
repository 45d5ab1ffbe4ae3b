/*
 * Holds the arguments of one scrollToTrack call so the call can run later, and skips it if the
 * page's root view is null at that point.
 */
package com.music.channel.player.ui;

class UpdateSelectionRunnable implements Runnable {
	final PlayerPanel page;
	final String id;
	final String name;
	final int startIndex;
	final int pageSize;
	final int offset;
	final int limit;
	final boolean refresh;
	
	UpdateSelectionRunnable(PlayerPanel page, String id, String name, int startIndex,
			int pageSize, int offset, int limit, boolean refresh) {
		this.page = page;
		this.id = id;
		this.name = name;
		this.startIndex = startIndex;
		this.pageSize = pageSize;
		this.offset = offset;
		this.limit = limit;
		this.refresh = refresh;
	}
	
	@Override
	public void run() {
		// The check is made when the runnable runs, not when it is created, because the page can
		// change in between.
		if (page.rootView != null) {
			page.scrollToTrack(id, name, startIndex, pageSize, offset, limit, refresh);
		}
	}
}
