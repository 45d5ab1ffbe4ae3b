/*
 * Reloads the page's share device list; AddShareStorageCallback schedules it one second after a
 * device was added successfully.
 */
package com.music.channel.ui.library;

class ReloadShareDevicesTask implements Runnable {
	final AddShareStorageCallback callback;
	
	ReloadShareDevicesTask(AddShareStorageCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void run() {
		this.callback.addListener.chooser.task.callback.listener.page.loadShareDevices();
	}
}
