/*
 * Keeps the tab buttons in step with the view pager. When a page is selected, the matching tab is
 * clicked in code, so its click handler runs just as it would for a tap.
 */
package com.music.channel.ui.library;

import android.support.v4.view.ViewPager;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final ShareMusicPage owner;
	
	TabPageChangeListener(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int index) {

		// Page 0 maps to single music, 1 to share device, 2 to singer and 3 to album. Any other
		// index is ignored.
		switch (index) {
		case 0:
			ViewFinder.$(owner.rootView, R.id.tab_single_music).performClick();
			break;
		case 1:
			ViewFinder.$(owner.rootView, R.id.tab_share_device).performClick();
			break;
		case 2:
			ViewFinder.$(owner.rootView, R.id.tab_singer).performClick();
			break;
		case 3:
			ViewFinder.$(owner.rootView, R.id.tab_album).performClick();
			break;
		}
	}

	/**
	 * Scroll callbacks are not needed; only the final page selection matters.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
