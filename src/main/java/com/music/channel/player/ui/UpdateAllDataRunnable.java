/*
 * Carries a full playlist load to a later time: the constructor stores the panel and twelve load
 * values, and run passes those values to loadPlaylist in constructor order.
 */
package com.music.channel.player.ui;

import java.util.ArrayList;

/**
 * Holds every loadPlaylist argument so the call can be deferred through page.run; the values are
 * passed on unchanged.
 */
class UpdateAllDataRunnable implements Runnable {
	final PlayerPanel page;
	final String id;
	final String name;
	final String image;
	final String author;
	/**
	 * The list reference is stored, not copied, so changes made to it before run executes reach
	 * loadPlaylist.
	 */
	final ArrayList songs;
	final int startIndex;
	final int pageSize;
	final String sortField;
	final String sortOrder;
	final int offset;
	final int limit;
	final boolean refresh;

	UpdateAllDataRunnable(PlayerPanel page, String id, String name, String image,
			String author, ArrayList songs, int startIndex, int pageSize,
			String sortField, String sortOrder, int offset, int limit,
			boolean refresh) {
		this.page = page;
		this.id = id;
		this.name = name;
		this.image = image;
		this.author = author;
		this.songs = songs;
		this.startIndex = startIndex;
		this.pageSize = pageSize;
		this.sortField = sortField;
		this.sortOrder = sortOrder;
		this.offset = offset;
		this.limit = limit;
		this.refresh = refresh;
	}

	@Override
	public void run() {
		// There is no rootView check here, unlike UpdateSelectionRunnable, which drops its
		// deferred scroll once the view is gone.
		page.loadPlaylist(id, name, image, author, songs, startIndex, pageSize,
				sortField, sortOrder, offset, limit, refresh);
	}
}
