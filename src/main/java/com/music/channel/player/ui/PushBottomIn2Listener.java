/*
 * Shows the play-mode button as its push-in starts and plays the rebound animation on it when the
 * push-in ends; PushBottomInListener starts this push-in with two others.
 */
package com.music.channel.player.ui;

import android.view.animation.Animation;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class PushBottomIn2Listener implements Animation.AnimationListener {
	final PlayerPanel owner;

	PushBottomIn2Listener(PlayerPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViewFinder.$(owner.rootView, R.id.btn_play_mode).startAnimation(owner.rebound3Anim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		ViewFinder.$(owner.rootView, R.id.btn_play_mode).show();
	}
}
