/*
 * Leaves edit mode when saveEditResult finds no moves or deletions, so no request is sent.
 */
package com.music.channel.audiolist.edit;

class SaveEditFinishRunnable implements Runnable {
	final ChannelListPage page;
	
	SaveEditFinishRunnable(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.setEditMode(false);
	}
}
