/*
 * Scrolls by selecting the position equal to the list size; does nothing before listView is set.
 */
package com.music.channel.audiolist.edit;

class ScrollToEndRunnable implements Runnable {
	
	final ChannelListPage page;
	
	ScrollToEndRunnable(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		int size = page.playlists.size();
		if (page.listView != null) {
			page.listView.setSelection(size);
		}
	}

}
