/*
 * Leaves the radio search page by switching back to the radio service child page, passing true
 * together with a left-push enter animation and a right-push exit animation.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.SubscribeChannelPage;

class RadioSearchBackClickListener implements View.OnClickListener {
    final RadioSearchView searchView;

    RadioSearchBackClickListener(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View v) {
        SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_SERVICE, true, R.anim.push_left_in, R.anim.push_right_out);
    }
}
