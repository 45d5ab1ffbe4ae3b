/*
 * Animator listener for the bottom-bar hide animation. When the animation ends, it sets the bottom
 * bar inside the owner page's root view to gone and then runs an optional end callback.
 */
package com.music.channel.player.ui;

import android.animation.Animator;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class BottomBarHideListener implements Animator.AnimatorListener {
	final PlayingBarPage owner;
	final PlayingBarPage.AnimatorEndCallback callback;

	BottomBarHideListener(PlayingBarPage owner, PlayingBarPage.AnimatorEndCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onAnimationCancel(Animator animator) {
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		// The bar is removed only at the end, so it stays on screen while the animation plays.
		ViewFinder.$(owner.rootView, R.id.bottom_bar).gone();

		// A null callback is allowed; the bar is still hidden.
		if (callback != null) {
			callback.onAnimatorEnd();
		}
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
	}

	@Override
	public void onAnimationStart(Animator animator) {
	}
}
