/*
 * Starts the rotation animation on the loading progress view of the page reached through the reset
 * confirm listener. The linear interpolator keeps the rotation speed constant rather than easing
 * in and out.
 */
package com.music.channel.upgrade;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class LoadingSpinnerStarter implements Runnable {
	final ResetConfirmClickListener	outer;

	LoadingSpinnerStarter(ResetConfirmClickListener outer) {
		this.outer = outer;
	}

	public void run() {
		Animation animation = AnimationUtils.loadAnimation(this.outer.page.page.context, R.anim.rotation);
		animation.setInterpolator(new LinearInterpolator());
		ViewFinder.$(this.outer.page.page.container, R.id.loading_progress).startAnimation(animation);
	}
}
