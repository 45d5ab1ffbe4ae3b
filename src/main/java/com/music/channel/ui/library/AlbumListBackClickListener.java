/*
 * Tapping back on the album list switches the add-music screen to its category list child, using
 * the push-left-in and push-right-out animations.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

class AlbumListBackClickListener implements View.OnClickListener {

	final AlbumListFragment owner;

	AlbumListBackClickListener(AlbumListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_CATEGORY_LIST_4_MUSIC, true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
