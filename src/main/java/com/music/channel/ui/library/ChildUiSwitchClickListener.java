/*
 * Click handler that asks the AddMusicPage singleton to show its share-storage child UI, using the
 * push-left-in and push-right-out animations, whichever view was clicked.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

class ChildUiSwitchClickListener implements View.OnClickListener {
	final StorageShareFragment panel;

	ChildUiSwitchClickListener(final StorageShareFragment instance) {
		panel = instance;
	}

	@Override
	public void onClick(View v) {
		AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SHARE_STORAGE,
				true, R.anim.push_left_in, R.anim.push_right_out);
	}
}
