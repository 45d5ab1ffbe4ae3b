/*
 * Runnable that performs a click on the cancel button, so it takes the same animated close path;
 * it does nothing if the container is null.
 */
package com.music.channel.menu;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class DelayCancelClickTask implements Runnable {
	final DelayCloseMenu menu;
	
	DelayCancelClickTask(DelayCloseMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void run() {
		if(menu.container != null) {
			ViewFinder.$(menu.container, R.id.btn_cancel).performClick();
		}
	}
}
