/*
 * When the short fade-in starts, shows the previous and next buttons for the pager's current page,
 * each only if a page exists on that side.
 */
package com.music.channel.player.ui;

import android.support.v4.view.PagerAdapter;
import android.view.animation.Animation;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class FadeInShortListener implements Animation.AnimationListener {
	final PlayerPanel owner;

	FadeInShortListener(PlayerPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		int i = owner.viewPager.getCurrentItem();
		// Page 0 has nothing before it, so the previous button is left as it is.
		if (i > 0) {
			ViewFinder.$(owner.rootView, R.id.btn_prev).show();
		}

		PagerAdapter adapter = owner.viewPager.getAdapter();
		if (adapter != null) {
			// The last index is count minus one; with no adapter the next button is left
			// untouched.
			if (i < adapter.getCount() - 1) {
				ViewFinder.$(owner.rootView, R.id.btn_next).show();
			}
		}

	}
}
