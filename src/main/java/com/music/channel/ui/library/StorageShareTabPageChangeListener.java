/*
 * Keeps the fragment's tabs in step with its view pager. When a page is selected, the matching tab
 * is clicked in code, so the tab's click listener runs just as it would for a tap.
 */
package com.music.channel.ui.library;

import android.support.v4.view.ViewPager;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class StorageShareTabPageChangeListener implements ViewPager.OnPageChangeListener {
	final StorageShareFragment panel;

	StorageShareTabPageChangeListener(final StorageShareFragment instance) {
		panel = instance;
	}

	@Override
	public void onPageScrollStateChanged(final int state) {
	}

	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(final int position) {
		// Pages map as 0 single music, 1 folder, 2 singer, 3 album, and any other position does
		// nothing.
		switch (position) {
		case 0:
			ViewFinder.$(panel.rootView, R.id.tab_single_music)
					.performClick();
			break;	
		case 1:
			ViewFinder.$(panel.rootView, R.id.tab_folder).performClick();
			break;
			
		case 2:
			ViewFinder.$(panel.rootView, R.id.tab_singer).performClick();
			break;
			
		case 3:
			ViewFinder.$(panel.rootView, R.id.tab_album).performClick();
			break;
		}
	}
}
