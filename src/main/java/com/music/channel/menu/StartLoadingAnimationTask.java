/*
 * Runnable that starts the given rotation on the connection-lost spinner; it is skipped when the
 * page's container has not been created.
 */
package com.music.channel.menu;

import android.view.animation.Animation;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class StartLoadingAnimationTask implements Runnable {
	final ConnectionLostMenu menu;
	final Animation animation;
	
	StartLoadingAnimationTask(ConnectionLostMenu menu, 
			Animation animation) {
		this.menu = menu;
		this.animation = animation;
	}
	
	@Override
	public void run() {
		if(menu.container != null) {
			ViewFinder.$(menu.container, R.id.loading_progress).startAnimation(animation);
		}
	}
}
