/*
 * Returns to the radio search child screen of the subscribe page with the push animations, the
 * same switch the page's back key performs.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.SubscribeChannelPage;

class ChildUiBackListener implements View.OnClickListener {
    final SearchResultPage page;

    ChildUiBackListener(SearchResultPage page) {
        this.page = page;
    }

    public void onClick(View view) {
        SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_SEARCH_RADIO, true, R.anim.push_left_in, R.anim.push_right_out);
    }
}
