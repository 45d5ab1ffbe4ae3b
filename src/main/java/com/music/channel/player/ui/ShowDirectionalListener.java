/*
 * Swaps the two containers once the show animation ends: whichever of viewPagerContainer and
 * songListContainer was visible becomes invisible, and the other becomes visible and plays
 * hideSet.
 */
package com.music.channel.player.ui;

import android.view.View;
import android.view.animation.Animation;

class ShowDirectionalListener implements Animation.AnimationListener {
	final PlayerPanel page;

	ShowDirectionalListener(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		View viewShow = null;
		if (page.viewPagerContainer.getVisibility() == View.VISIBLE) {
			viewShow = page.songListContainer;
			// INVISIBLE rather than GONE keeps the hidden container's space in the layout.
			page.viewPagerContainer.setVisibility(View.INVISIBLE);
		} else {
			viewShow = page.viewPagerContainer;
			page.songListContainer.setVisibility(View.INVISIBLE);
		}
		viewShow.setVisibility(View.VISIBLE);
		viewShow.startAnimation(page.hideSet);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
}
