/*
 * On click, asks PlayingBarPage to switch its child view to CHILD_ID_CHANNEL_LIST using the
 * push_left_in and push_right_out animations.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.PlayingBarPage;

class SwitchToChildListener implements View.OnClickListener {

	final ChannelAudioPage fragment;
	
	SwitchToChildListener(ChannelAudioPage fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View view) {
		PlayingBarPage.getInstance().switchChildUI(PlayingBarPage.CHILD_ID_CHANNEL_LIST, true,R.anim.push_left_in, R.anim.push_right_out);
	}
}
