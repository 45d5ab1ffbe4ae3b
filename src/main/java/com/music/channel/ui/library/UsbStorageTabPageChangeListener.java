/*
 * Mirrors view pager swipes onto the USB storage page's tabs by clicking the tab for the selected
 * page in code. The tab's click listener then runs just as it would for a tap.
 */
package com.music.channel.ui.library;

import android.support.v4.view.ViewPager;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class UsbStorageTabPageChangeListener implements ViewPager.OnPageChangeListener {

	final UsbStoragePage owner;

	UsbStorageTabPageChangeListener(UsbStoragePage owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Pages map as 0 single music, 1 singer, 2 album, 3 folder, and other positions fall
		// through to default and do nothing.
		switch (position) {
			default:
				break;

			case 0:
				ViewFinder.$(this.owner.container, R.id.tab_single_music).performClick();
				break;

			case 1:
				ViewFinder.$(this.owner.container, R.id.tab_singer).performClick();
				break;

			case 2:
				ViewFinder.$(this.owner.container, R.id.tab_album).performClick();
				break;

			case 3:
				ViewFinder.$(this.owner.container, R.id.tab_folder).performClick();
				break;
		}
	}
}
