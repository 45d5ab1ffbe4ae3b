package com.music.channel.audiolist.edit;

import android.view.View;

/**
 * The edit button of the channel list: enters edit mode, or leaves it when already in it.
 */
class ToggleClickListener implements View.OnClickListener {

	final ChannelListPage page;

	ToggleClickListener(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.setEditMode(!page.editMode);
	}
}
