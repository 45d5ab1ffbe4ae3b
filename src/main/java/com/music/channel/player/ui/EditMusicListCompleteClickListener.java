/*
 * Handles the finish button: a playlist with a title saves its new order without deleting
 * anything, and otherwise the user goes back to the main page.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class EditMusicListCompleteClickListener implements View.OnClickListener {
	final EditMusicListPage owner;
	EditMusicListCompleteClickListener (EditMusicListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (owner.playlist != null && owner.playlist.title != null) {
			owner.saveEditResult(false);
		} else {
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
		}
	}
}
