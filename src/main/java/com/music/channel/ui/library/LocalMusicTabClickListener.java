/*
 * Moves the selected state to the clicked tab and shows the matching pager page: single music is
 * 0, folder is 1, singer is 2 and album is 3.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;

class LocalMusicTabClickListener implements View.OnClickListener {
	final LocalMusicPanel panel;

	LocalMusicTabClickListener(final LocalMusicPanel instance) {
		panel = instance;
	}

	@Override
	public void onClick(final View view) {
		// Clicking the tab that is already selected does nothing, so the pager stays where it is.
		if (panel.selectedTab != view) {
			if (panel.selectedTab != null) {
				panel.selectedTab.setSelected(false);
			}
			panel.selectedTab = view;
			panel.selectedTab.setSelected(true);

			switch (view.getId()) {
			case R.id.tab_single_music:
				panel.viewPager.setCurrentItem(0);
				break;
			case R.id.tab_folder:
				panel.viewPager.setCurrentItem(1);
				break;
			case R.id.tab_singer:
				panel.viewPager.setCurrentItem(2);
				break;
			case R.id.tab_album:
				panel.viewPager.setCurrentItem(3);
				break;
			}
		}
	}
}
