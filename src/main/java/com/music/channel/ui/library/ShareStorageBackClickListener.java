/*
 * Handles the back button by returning AddMusicPage to the child screen that the page's mode
 * selects, using push-left and push-right animations.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

class ShareStorageBackClickListener implements View.OnClickListener {
	final ShareStoragePage owner;

	ShareStorageBackClickListener(ShareStoragePage shareStoragePage) {
		this.owner = shareStoragePage;
	}

	@Override
	public void onClick(View view) {
		// While mode is still null, as before any setData call, the click does nothing.
		if (owner.mode == ShareStoragePage.PageMode.SHARE_STORAGE) {
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SHARE_STORAGE, true, R.anim.push_left_in, R.anim.push_right_out);
		}else if (owner.mode == ShareStoragePage.PageMode.SINGLE_SHARE_STORAGE) {
			AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SINGLE_SHARE_STORAGE, true, R.anim.push_left_in, R.anim.push_right_out);
		}
	}

}
