/*
 * Shows the edit bottom bar only after a PlayingBarPage animation reports its end, so the bar
 * never appears while that animation is running.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.utils.ViewFinder;

class EditBarShowListener implements PlayingBarPage.AnimatorEndCallback {

	final ChannelAudioPage fragment;
	
	EditBarShowListener(ChannelAudioPage fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onAnimatorEnd() {
		ViewFinder.$(fragment.rootView, R.id.edit_audio_bottom_bar).show();
	}
}
