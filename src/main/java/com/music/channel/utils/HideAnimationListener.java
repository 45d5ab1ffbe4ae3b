/*
 * Ends a page's hide transition when its animation finishes. The container's Boolean tag, true
 * when absent, is passed to BasePage.finishHide. Then hidingPage is cleared.
 */
package com.music.channel.utils;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
	final BasePage owner;
	
	HideAnimationListener(BasePage owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (owner.hidingPage != null) {
			boolean finishHide = true;
			View container = owner.hidingPage.getContainer();
			if (container != null) {
				Boolean b = (Boolean)container.getTag();
				if (b != null) {
					finishHide = b.booleanValue();
				}
			}
			BasePage.finishHide(owner.hidingPage, finishHide);
			owner.hidingPage = null;
		}
		// animating is cleared even when no page was pending.
		owner.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
}
