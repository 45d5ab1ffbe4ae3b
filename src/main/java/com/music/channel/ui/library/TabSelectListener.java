/*
 * Switches tabs on a header click: it moves the selected state from the old header to the clicked
 * one and then moves the pager to the matching index.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;

class TabSelectListener implements View.OnClickListener {

	final StorageShareFragment page;

	TabSelectListener(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// A click on the header that is already selected does nothing. The previous header may be
		// null before the first click.
		if (page.selectedTab != v) {
			if (page.selectedTab != null) {
				page.selectedTab.setSelected(false);
			}
			page.selectedTab = v;
			page.selectedTab.setSelected(true);
			// The indexes match the order that onInitialize adds the tab views. An unknown id
			// still marks the view as selected but leaves the pager where it is.
			switch (v.getId()) {
			case R.id.tab_single_music:
				page.viewPager.setCurrentItem(0);
				break;
			case R.id.tab_folder:
				page.viewPager.setCurrentItem(1);
				break;
			case R.id.tab_singer:
				page.viewPager.setCurrentItem(2);
				break;
			case R.id.tab_album:
				page.viewPager.setCurrentItem(3);
				break;
			default:
				break;
			}
		}
	}
}
