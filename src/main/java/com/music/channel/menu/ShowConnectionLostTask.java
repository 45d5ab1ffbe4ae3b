/*
 * Runnable that switches the connection-lost page from reconnecting to failed. It stops and hides
 * the spinner, sets the lost message, and shows the second prompt and the retry button. It does
 * nothing without a container.
 */
package com.music.channel.menu;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class ShowConnectionLostTask implements Runnable {
	final ConnectionLostMenu menu;
	
	ShowConnectionLostTask(ConnectionLostMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void run() {
		if(menu.container != null) {
			ViewFinder.$(menu.container, R.id.loading_progress).clearAnimation();
			ViewFinder.$(menu.container, R.id.loading_progress).gone();
			ViewFinder.$(menu.container, R.id.prompt_message_1).setText(menu.context.getString(R.string.the_connection_lost));
			ViewFinder.$(menu.container, R.id.prompt_message_2).show();
			ViewFinder.$(menu.container, R.id.btn_retry).show();
		}
	}
}
