/*
 * Hides the previous and next buttons only when the fade-out ends, so the fade plays out before
 * they disappear.
 */
package com.music.channel.player.ui;

import android.view.animation.Animation;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class FadeOutListener implements Animation.AnimationListener {
	final PlayerPanel page;
	
	FadeOutListener(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		ViewFinder.$(page.rootView, R.id.btn_prev).gone();
		ViewFinder.$(page.rootView, R.id.btn_next).gone();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
