/*
 * Makes the clicked tab the page's only selected tab and turns the view pager to that tab's page:
 * single music 0, share device 1, singer 2, album 3.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;

class ShareMusicTabClickListener implements View.OnClickListener {
	final ShareMusicPage page;
	
	ShareMusicTabClickListener(ShareMusicPage page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		// Clicking the tab that is already selected returns at once, so neither the tab states nor
		// the pager change.
		if (this.page.selectedTab != v) {
			if (page.selectedTab != null) {
				page.selectedTab.setSelected(false);
			}
			page.selectedTab = v;
			page.selectedTab.setSelected(true);
			
			switch (v.getId()) {
				case R.id.tab_single_music:
					page.viewPager.setCurrentItem(0);
					break;
				case R.id.tab_share_device:
					page.viewPager.setCurrentItem(1);
					break;
				case R.id.tab_singer:
					page.viewPager.setCurrentItem(2);
					break;
				case R.id.tab_album:
					page.viewPager.setCurrentItem(3);
					break;
			}
		}
	}
}
