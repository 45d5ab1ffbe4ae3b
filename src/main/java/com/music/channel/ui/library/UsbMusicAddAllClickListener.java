/*
 * Select-all toggle for the USB music page. One click selects every non-null track and adds it to
 * the add music page, the next clears and removes them all, and then the list is redrawn.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class UsbMusicAddAllClickListener implements View.OnClickListener {

	final UsbMusicPage owner;
	/**
	 * Starts false, so the first click selects; it flips on every click, whatever the tracks' own
	 * flags are.
	 */
	private boolean allSelected;
	
	UsbMusicAddAllClickListener(UsbMusicPage owner) {
		this.owner = owner;
		this.allSelected = false;
	}
	
	@Override
	public void onClick(View view) {
		if(allSelected) {
			for(Audio audio : owner.audios) {
				if(audio != null) {
					audio.selected = false;
					AddMusicPage.getInstance().removeAudio(audio);
				}
			}
			allSelected = false;
		} else {
			for(Audio audio : owner.audios) {
				if(audio != null && !audio.selected) {
					audio.selected = true;
					AddMusicPage.getInstance().addAudio(audio);
				}
			}
			allSelected = true;
		}
		((SelectableListAdapter)((HeaderViewListAdapter)this.owner.listView.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
	}
}
