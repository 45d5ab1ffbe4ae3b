/*
 * Listener for the delay-close push-in animation. Once the sheet has slid in, it rebuilds the list
 * and requests the current delay-to-stop setting.
 */
package com.music.channel.menu;

import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
	final DelayCloseMenu menu;
	
	ShowAnimationListener(DelayCloseMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		menu.refreshDelayItems();
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
