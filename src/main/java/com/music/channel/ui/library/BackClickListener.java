/*
 * Back button handler for AlbumDetailPage: picks which AddMusicPage child UI to return to from the
 * page's backTarget.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

class BackClickListener implements View.OnClickListener {
	
	final AlbumDetailPage owner;
	
	BackClickListener(AlbumDetailPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Each of the three targets maps to its own child UI id; any other value leaves the click
		// with no effect.
		if(this.owner.backTarget == AlbumDetailPage.BackTarget.BACK_TARGET_TOP_CATEGORY_LIST) 
			AddMusicPage.getInstance().switchChildUI(
				"2", true, R.anim.push_left_in, R.anim.push_right_out);
		else if(this.owner.backTarget == AlbumDetailPage.BackTarget.BACK_TARGET_CATEGORY_LIST) 
			AddMusicPage.getInstance().switchChildUI(
				"3", true, R.anim.push_left_in, R.anim.push_right_out);
		else if(this.owner.backTarget == AlbumDetailPage.BackTarget.BACK_TARGET_ALBUM_LIST) 
			AddMusicPage.getInstance().switchChildUI(
				"4", true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
