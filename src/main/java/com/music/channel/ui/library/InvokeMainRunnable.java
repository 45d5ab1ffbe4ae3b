package com.music.channel.ui.library;

class InvokeMainRunnable implements Runnable {

	final UsbStoragePage owner;

	InvokeMainRunnable(UsbStoragePage owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Calls setupPages when handed to owner.run, and holds no other state.
		this.owner.setupPages();
	}
}
