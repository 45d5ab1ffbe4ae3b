/*
 * Animation listener that sets the host page's second play/pause animation view to GONE once the
 * animation ends; start and repeat do nothing.
 */
package com.music.channel.player.ui;

import android.view.View;
import android.view.animation.Animation;

class HideProgressListener implements Animation.AnimationListener {
	final PlayingBarPage host;

	HideProgressListener(PlayingBarPage host) {
		this.host = host;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		host.playPauseAnimView2.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
