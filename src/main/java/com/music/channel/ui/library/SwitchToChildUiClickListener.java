/*
 * On click, switches AddMusicPage to its music service child page with push-left-in and
 * push-right-out animations.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

class SwitchToChildUiClickListener implements View.OnClickListener {

	final UsbStoragePage owner;

	SwitchToChildUiClickListener(UsbStoragePage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_SERVICE, true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
