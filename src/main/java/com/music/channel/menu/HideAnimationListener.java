/*
 * Listener for the delay-close push-out animation. When the animation ends it hides the whole menu
 * layer, which is how each close path of that sheet finishes.
 */
package com.music.channel.menu;

import android.view.animation.Animation;

import com.music.channel.ui.MenuScreen;

class HideAnimationListener implements Animation.AnimationListener {
	final DelayCloseMenu menu;
	
	HideAnimationListener(DelayCloseMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		MenuScreen.getInstance().hideMenuLayer();
	}
	
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
