package com.music.channel.upgrade;

class AutoCheckRunnable implements Runnable {
	final CategoryHandler helper;

	AutoCheckRunnable(CategoryHandler helper) {
		this.helper = helper;
	}

	@Override
	public void run() {
		helper.refresh();
	}
};
