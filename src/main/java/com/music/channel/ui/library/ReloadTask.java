/*
 * Rebuilds the share page's tabs by calling setupTabs on the owner.
 */
package com.music.channel.ui.library;

class ReloadTask implements Runnable {
	
	final ShareMusicPage owner;
	
	ReloadTask(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.setupTabs();
	}
}
