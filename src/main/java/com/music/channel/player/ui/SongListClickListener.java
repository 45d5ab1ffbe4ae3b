/*
 * On a click, restarts the song-list button's animation with showAnimSet, then plays showSet on
 * the pager container if that container is visible, otherwise on the song-list container.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class SongListClickListener implements View.OnClickListener {
	final PlayerPanel page;

	SongListClickListener(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
		ViewFinder.$(page.rootView, R.id.btn_play_song_list_image_click).clearAnimation();
		ViewFinder.$(page.rootView, R.id.btn_play_song_list_image_click).startAnimation(page.showAnimSet);
		View showView = page.songListContainer;
		if (page.viewPagerContainer.getVisibility() == View.VISIBLE) {
			showView = page.viewPagerContainer;
		}
		showView.startAnimation(page.showSet);
	}

}
