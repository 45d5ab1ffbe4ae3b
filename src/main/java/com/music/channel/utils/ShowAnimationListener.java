/*
 * Ends a page's show transition when its animation finishes. prepareShow always runs for a pending
 * showingPage, while finishShow runs only when the container's tag is Boolean true. animating is
 * cleared in every case.
 */
package com.music.channel.utils;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
	final BasePage owner;

	ShowAnimationListener(BasePage owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (owner.showingPage != null) {
			BasePage.prepareShow(owner.showingPage);
			View container = owner.showingPage.getContainer();
			if (container != null) {
				// The default here is false, unlike the hide listener, so an untagged container is
				// prepared but not finished. showingPage itself is left set.
				boolean finishShow = false;
				Boolean b = (Boolean) container.getTag();
				if (b != null) {
					finishShow = b.booleanValue();
				}
				if (finishShow) {
					BasePage.finishShow(owner.showingPage);
				}
			}
		}
		owner.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
