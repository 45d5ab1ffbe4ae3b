/*
 * When the play-mode button is clicked and is not yet selected, it is marked as selected and the
 * panel's shared showAnimSet is replayed on its click image; a click on a button that is already
 * selected changes nothing.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class PlayModeClickListener implements View.OnClickListener {
	final PlayerPanel page;

	PlayModeClickListener(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		boolean selected = ViewFinder.$(page.rootView, R.id.btn_play_mode).isSelected();
		if (!selected) {
			ViewFinder.$(page.rootView, R.id.btn_play_mode).setSelected(true);
			// Any running animation is cleared first, so showAnimSet restarts from the beginning.
			ViewFinder.$(page.rootView, R.id.btn_play_mode_image_click).clearAnimation();
			ViewFinder.$(page.rootView, R.id.btn_play_mode_image_click).startAnimation(page.showAnimSet);
		}
	}
}
