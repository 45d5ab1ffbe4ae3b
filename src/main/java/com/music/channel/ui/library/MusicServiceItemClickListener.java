/*
 * Opens the browser that matches a tapped music source and passes it either the page's current
 * playlist or the tapped service. Nothing happens without a current playlist.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.music.channel.data.IndexedItem;
import com.music.channel.player.ui.AddMusicPage;

class MusicServiceItemClickListener implements OnItemClickListener {
    final MusicServicePage page;

    MusicServiceItemClickListener(MusicServicePage page) {
        this.page = page;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		IndexedItem item = (IndexedItem) parent.getAdapter().getItem(pos);
		
		if (item != null 
				&& this.page.currentPlaylist != null) {
			// Recorded before the switch, so isBrowsingUsb turns true once a USB row is tapped; a
			// code with no case is recorded but opens nothing.
			this.page.selectedItem = item;
			// Codes 1000, 1001 and 1002 are the phone, USB and share rows; the other listed codes
			// open the top category list with the tapped item.
			switch (item.endIndex) {
			case 1000:
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_PHONE_STORAGE, false);
				PhoneStoragePage.getInstance().setCurrentPlaylist(this.page.currentPlaylist);
				break;
			case 1001:
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_USB_STORAGE, false);
				UsbStoragePage.getInstance().setCurrentPlaylist(this.page.currentPlaylist);
				break;
			case 1002:
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SHARE_STORAGE, false);
				ShareMusicPage.getInstance().setCurrentPlaylist(this.page.currentPlaylist);
				break;
			case 1200:
			case 1203:
			case 1205:
			case 1207:
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_TOP_CATEGORY_LIST_4_MUSIC, false);
				TopCategoryListPage.getInstance().setMusicService(item);
				break;
			}
		}
	}
}
