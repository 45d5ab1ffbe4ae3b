/*
 * Runnable that, when run, asks the stored AboutPage to check for its latest version.
 */
package com.music.channel.upgrade;

class AutoCheckRunnable implements Runnable {
	final AboutPage helper;

	AutoCheckRunnable(AboutPage helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		helper.checkLatestVersion();
	}
};
