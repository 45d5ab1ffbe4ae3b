/*
 * Opens the rename channel menu over the edit page and gives it the current playlist; it does
 * nothing until setPlaylist has given the page a playlist.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.RenameChannelMenu;

class RenameClickListener implements View.OnClickListener {
	final EditMusicListPage owner;
	
	RenameClickListener (EditMusicListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.playlist != null) {
			MenuScreen.getInstance().showMenuLayer();
			MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_RENAME_CHANNEL_NAME, true);
			
			RenameChannelMenu.getInstance().setPlaylist(owner.playlist);
		}
	}
}
