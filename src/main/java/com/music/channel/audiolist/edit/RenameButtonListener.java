/*
 * Opens the rename-channel menu for the current playlist when the rename button is pressed,
 * skipping clicks within 1 s of the last one; each skipped click restarts that wait, and nothing
 * opens while no playlist is set.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.RenameChannelMenu;

//重命名按钮
class RenameButtonListener implements View.OnClickListener {

	final ChannelAudioPage page;
	
	private long lastClickTime;
	
	RenameButtonListener(ChannelAudioPage page) {
		this.page = page;
		lastClickTime = 0;
	}

	@Override
	public void onClick(View v) {
		long time = System.currentTimeMillis();
		if (time - lastClickTime < 1000) {
			lastClickTime = time;
			return;
		}
		lastClickTime = time;
		if (page.playlist != null) {
			MenuScreen.getInstance().showMenuLayer();
			MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_RENAME_CHANNEL_NAME, true);
			RenameChannelMenu.getInstance().setPlaylist(page.playlist);
		}
	}
}
