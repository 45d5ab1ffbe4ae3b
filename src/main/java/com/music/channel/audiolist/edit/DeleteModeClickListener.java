package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.ViewFinder;

/**
 * The select-all button of the channel list's edit mode: marks every deletable channel for
 * deletion, or clears all marks when every one is already marked. USB and aux channels are never
 * marked.
 */
class DeleteModeClickListener implements View.OnClickListener {

	final ChannelListPage page;

	DeleteModeClickListener(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		boolean allSelected = true;
		for (Playlist pl : page.playlists) {
			if (isDeletable(pl) && !pl.selected) {
				allSelected = false;
				break;
			}
		}
		int count = 0;
		for (Playlist pl : page.playlists) {
			pl.selected = !allSelected && isDeletable(pl);
			if (pl.selected) count++;
		}
		ViewFinder.$(page.container, R.id.btn_delete_channel).setEnabled(count > 0);
		if (count > 0) {
			ViewFinder.$(page.container, R.id.delete_count).show();
			ViewFinder.$(page.container, R.id.delete_count).setText(String.valueOf(count));
			ViewFinder.$(page.container, R.id.delete_count).clearAnimation();
			ViewFinder.$(page.container, R.id.delete_count).startAnimation(page.animationSet);
		} else {
			ViewFinder.$(page.container, R.id.delete_count).clearAnimation();
			ViewFinder.$(page.container, R.id.delete_count).gone();
		}
		ViewFinder.$(page.container, R.id.channel_list_view).notifyDataSetChanged();
	}

	private static boolean isDeletable(Playlist pl) {
		return !"usb".equals(pl.description) && !"aux".equals(pl.description);
	}
}
