/*
 * Handles the delete button: skips a click within 1 s of the last, then checks for a selected row
 * or one out of its sortIndex order; with neither it just leaves edit mode, otherwise it opens the
 * edit prompt menu for this channel list.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.data.Audio;
import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.EditPromptMenu;

// 删除按钮
class DeleteButtonListener implements View.OnClickListener {

	final ChannelAudioPage page;
	private long lastClickTime;
	
	DeleteButtonListener(ChannelAudioPage page) {
		this.page = page;
		lastClickTime = 0;
	}

	@Override
	public void onClick(View v) {
		long time = System.currentTimeMillis();
		// Each skipped click also moves lastClickTime, so rapid tapping stays skipped until a 1 s
		// pause.
		if (time - lastClickTime < 1000) {
			lastClickTime = time;
			return;
		}
		lastClickTime = time;
		boolean modified = false;
		int index=0;
		for (final Audio audio : page.audioList) {
			if (audio != null) {
				if(audio.selected){
					modified = true;
					break;
				}else{
					if(index!=audio.sortIndex){
						modified = true;
						break;
					}
				}
			}
			index++;
		}
		if (!modified) {
			// 只是退出编辑模式
			page.setEditMode(false);
		} else {
			MenuScreen.getInstance().showMenuLayer();
			MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_EDIT_PROMPT, true);
			EditPromptMenu.getInstance().setEditType(EditPromptMenu.EditType.FROM_EDIT_TYPE_MUSIC_LIST_IN_CHANNEL);
		}
	}
}
