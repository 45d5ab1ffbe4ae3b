/*
 * Opens the radio search page from the radio service page by switching SubscribeChannelPage's
 * child UI, passing false where the back handlers pass true.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.player.ui.SubscribeChannelPage;

class SearchButtonListener implements View.OnClickListener {
    final RadioServiceView owner;

    SearchButtonListener(RadioServiceView c) {
        owner = c;
    }

    @Override
    public void onClick(View v) {
        SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_SEARCH_RADIO, false);
    }
}
