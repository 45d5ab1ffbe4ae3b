/*
 * Timer task that clears the owning page's animating flag when it runs, on the timer's thread.
 */
package com.music.channel.utils;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
	final BasePage owner;
	
	ResetFlagTask(BasePage owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		owner.animating = false;
	}
}
