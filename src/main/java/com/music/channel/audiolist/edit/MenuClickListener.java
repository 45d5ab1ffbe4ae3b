package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.ui.MenuScreen;

/**
 * The title of the channel list (the speaker's name): opens the list of speakers to connect to.
 */
class MenuClickListener implements View.OnClickListener {

	final ChannelListPage page;

	MenuClickListener(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		MenuScreen.getInstance().showMenuLayer();
		MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_SOUND_DEVICE_LIST, true);
	}
}
