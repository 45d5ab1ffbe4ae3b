/*
 * Takes RadioCategoryPage back to the top radio category page, always with the push_left_in and
 * push_right_out animations, whatever page the category page was opened from.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.SubscribeChannelPage;

class CategoryBackListener implements View.OnClickListener {
    final RadioCategoryPage owner;

    CategoryBackListener(RadioCategoryPage c) {
        owner = c;
    }

    @Override
    public void onClick(View v) {
        SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_TOP_CATEGORY_4_RADIO, true,
                R.anim.push_left_in, R.anim.push_right_out);
    }
}
