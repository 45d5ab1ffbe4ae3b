/*
 * Select-all toggle for the USB storage page's tracks. Alternate clicks either mark every non-null
 * track selected and add it to the add music page, or unmark and remove each one, and then the
 * page's single music list is redrawn.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class UsbStorageAddAllClickListener implements View.OnClickListener {

	final UsbStoragePage page;

	private boolean allSelected;

	UsbStorageAddAllClickListener(UsbStoragePage usbstoragepage) {
		page = usbstoragepage;
		allSelected = false;
	}

	@Override
	public void onClick(View view) {
		if (allSelected) {
			for (Audio audio : page.audios) {
				if (audio != null) {
					audio.selected = false;

					AddMusicPage.getInstance().removeAudio(audio);
				}
			}

			allSelected = false;
		} else {
			for (Audio a : page.audios) {
				// Tracks that are already selected are not passed to addAudio again.
				if (a != null && !a.selected) {
					a.selected = true;

					AddMusicPage.getInstance().addAudio(a);
				}
			}

			allSelected = true;
		}

		SelectableListAdapter audioAdapter = (SelectableListAdapter) ((HeaderViewListAdapter) page.singleMusicListView
				.getRefreshableView().getAdapter()).getWrappedAdapter();

		audioAdapter.notifyDataSetChanged();
	}
}
