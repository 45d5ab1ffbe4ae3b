/*
 * Passed by setEditMode(true) to PlayingBarPage.hideBottomBar; when that hide animation ends it
 * shows the edit-mode bottom bar, so the two bars swap in sequence.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.utils.ViewFinder;

class BottomBarShownListener implements PlayingBarPage.AnimatorEndCallback {
	
	final ChannelListPage page;
	
	BottomBarShownListener(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void onAnimatorEnd() {
		ViewFinder.$(page.container, R.id.edit_channel_bottom_bar).show();
	}

}
