package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.AddMusicPage;

/**
 * Back button handler. It switches the same way as the BACK key in TopCategoryListPage.onKeyEvent.
 */
class TopCategoryBackButtonListener implements View.OnClickListener {

	final TopCategoryListPage page;

	TopCategoryBackButtonListener(TopCategoryListPage topCategoryListPage) {
		page = topCategoryListPage;
	}

	@Override
	public void onClick(View view) {
		AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_SERVICE, true,
				R.anim.push_left_in, R.anim.push_right_out);
	}
}
