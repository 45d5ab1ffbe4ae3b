/*
 * Moves the phone-storage pager to the tapped tab and moves the selected look from the old tab to
 * it.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.View.OnClickListener;

import com.music.channel.R;

class TabClickListener implements OnClickListener {
    final PhoneStoragePage page;

    TabClickListener(PhoneStoragePage page) {
        this.page = page;
    }

	@Override
	public void onClick(View view) {
		// A tap on the tab already selected does nothing.
		if (this.page.selectedTab != view) {
			if (this.page.selectedTab != null) {
				this.page.selectedTab.setSelected(false);
			}
			
			this.page.selectedTab = view;
			this.page.selectedTab.setSelected(true);
			
			int tabIndex;
			switch (view.getId()) {
			case R.id.tab_single_music:
				tabIndex = 0;
				break;
			case R.id.tab_singer:
				tabIndex = 1;
				break;
			case R.id.tab_album:
				tabIndex = 2;
				break;
			case R.id.tab_folder:
				tabIndex = 3;
				break;
			// An unknown id is marked selected but leaves the pager where it is.
			default:
				return;
			}
				
			this.page.viewPager.setCurrentItem(tabIndex);
		}
	}
}
