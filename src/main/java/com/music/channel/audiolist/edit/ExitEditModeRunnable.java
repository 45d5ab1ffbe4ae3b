/*
 * Leaves edit mode; saveEditResult posts it when the cached list has no start offset.
 */
package com.music.channel.audiolist.edit;

class ExitEditModeRunnable implements Runnable {
	final ChannelListPage page;
	
	ExitEditModeRunnable(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.setEditMode(false);
	}

}
