/*
 * Shows the song-list button as its push-in starts and chains the rebound animation when it ends,
 * in step with the play-mode and delay buttons.
 */
package com.music.channel.player.ui;

import android.view.animation.Animation;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class PushBottomIn3Listener implements Animation.AnimationListener {
	final PlayerPanel owner;

	PushBottomIn3Listener(PlayerPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		ViewFinder.$(owner.rootView, R.id.btn_play_song_list).startAnimation(owner.rebound3Anim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		ViewFinder.$(owner.rootView, R.id.btn_play_song_list).show();
	}
}
