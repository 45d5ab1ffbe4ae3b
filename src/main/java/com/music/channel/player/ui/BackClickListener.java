/*
 * Click handler that returns the main app screen to its main-page child, with a push-left-in and
 * push-right-out animation pair.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class BackClickListener implements View.OnClickListener {
	final AddMusicPage owner;

	BackClickListener(AddMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
