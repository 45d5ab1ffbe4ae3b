/*
 * Cancel button handler that only starts the push-out animation; HideAnimationListener hides the
 * menu layer when that animation ends.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class DelayCancelClickListener implements View.OnClickListener {
	final DelayCloseMenu menu;
	
	DelayCancelClickListener(DelayCloseMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(View v) {
		ViewFinder.$(menu.container, R.id.animation_push_bottom_in_out).startAnimation(menu.pushOutAnimation);
	}
}
