/*
 * Selects the clicked tab of the USB storage page, clears the old one, and turns the pager to the
 * tab's page: single music 0, singer 1, album 2, folder 3.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;

class UsbStorageTabClickListener implements View.OnClickListener {

	final UsbStoragePage page;

	UsbStorageTabClickListener(UsbStoragePage usbstoragepage) {
		page = usbstoragepage;
	}

	@Override
	public void onClick(View view) {
		// A click on the tab that is already selected returns without touching the pager. This
		// happens, for example, when the page change listener clicks that tab after a swipe.
		if (page.selectedTab != view) {
			if (page.selectedTab != null) {
				page.selectedTab.setSelected(false);
			}

			page.selectedTab = view;
			page.selectedTab.setSelected(true);

			switch (view.getId()) {
			case R.id.tab_single_music:
				page.viewPager.setCurrentItem(0);
				break;

			case R.id.tab_singer:
				page.viewPager.setCurrentItem(1);
				break;

			case R.id.tab_album:
				page.viewPager.setCurrentItem(2);
				break;

			case R.id.tab_folder:
				page.viewPager.setCurrentItem(3);
				break;
			}
		}
	}
}
