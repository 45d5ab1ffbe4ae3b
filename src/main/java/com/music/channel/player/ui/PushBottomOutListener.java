/*
 * After the push-out animation ends, switches the main screen back to its main page child, fading
 * between the two with the alpha show and hide animations.
 */
package com.music.channel.player.ui;

import android.view.animation.Animation;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class PushBottomOutListener implements Animation.AnimationListener {
	final PlayerPanel owner;

	PushBottomOutListener(PlayerPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.alpha_show, R.anim.alpha_hide);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
