package com.music.channel.radio.search;

import com.music.channel.data.MusicCategory;

/**
 * The task for sliding to category detail showing.
 */
class SelectItemTask implements Runnable {

	final RadioCategoryPage outer;
	final MusicCategory item;
	
	SelectItemTask(RadioCategoryPage outer, MusicCategory item) {
		this.outer = outer;
		this.item = item;
	}

	@Override
	public void run() {
		outer.loadRadios(item);
	}
}
