/*
 * Handles the category page's back button by switching SubscribeChannelPage to its radio service
 * child.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.SubscribeChannelPage;

/**
 * The implement of the Click event for back button.
 */
class CategoryListBackClickListener implements View.OnClickListener {
	final RadioTopCategoryPage page;
	CategoryListBackClickListener(RadioTopCategoryPage page) {
		this.page = page;
	}
	public void onClick(View v) {
		// Same switch and animations as the back key in RadioTopCategoryPage.onKeyEvent.
		SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_SERVICE, true, R.anim.push_left_in, R.anim.push_right_out);
    }
}
