/*
 * Returns from the share music page to the music service child page of AddMusicPage, playing
 * push-left-in and push-right-out animations.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

class BackButtonClickListener implements View.OnClickListener {
	
	final ShareMusicPage owner;
	
	BackButtonClickListener(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_SERVICE, true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
