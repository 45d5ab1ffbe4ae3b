/*
 * Handles the delete button of the music list edit page by opening a confirmation menu, but only
 * when at least one audio is checked.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.EditPromptMenu;

class EditMusicListDeleteClickListener implements View.OnClickListener {
	final EditMusicListPage owner;
	EditMusicListDeleteClickListener (EditMusicListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		
		boolean selectedAudio = false;
		for (Audio audio : owner.audios) {
			if (audio != null && audio.selected) {
				selectedAudio = true;
				break;
			}
		}
		
		// The edit type is set after the prompt menu is switched in, and it tells that menu the
		// delete comes from a channel's music list. With nothing checked, the button just returns
		// to the main page.
		if (selectedAudio) {
			MenuScreen.getInstance().showMenuLayer();
			MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_EDIT_PROMPT, true);
			EditPromptMenu.getInstance().setEditType(EditPromptMenu.EditType.FROM_EDIT_TYPE_MUSIC_LIST_IN_CHANNEL);
		} else {
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
		}
	}
}
