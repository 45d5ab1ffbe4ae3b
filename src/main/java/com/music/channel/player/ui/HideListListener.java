/*
 * Animation listener that sets the host page's third play/pause animation view to GONE once the
 * animation ends; start and repeat do nothing.
 */
package com.music.channel.player.ui;

import android.view.View;
import android.view.animation.Animation;

class HideListListener implements Animation.AnimationListener {
	final PlayingBarPage host;

	HideListListener(PlayingBarPage host) {
		this.host = host;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		host.playPauseAnimView3.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
