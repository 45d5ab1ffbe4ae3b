/*
 * Back button of the track list: returns AddMusicPage to child UI "6" with a slide animation, the
 * same switch the back key makes.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

class BackButtonListener implements View.OnClickListener {
	
	final AudioListPage owner;
	
	BackButtonListener(AudioListPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AddMusicPage.getInstance().switchChildUI(
			"6", true, R.anim.push_left_in, R.anim.push_right_out);
	}

}
