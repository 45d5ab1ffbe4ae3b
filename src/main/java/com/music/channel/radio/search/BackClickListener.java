/*
 * Returns from RadioListPage to the page named by its backTarget, switching SubscribeChannelPage's
 * child UI with the owner's slide animations.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.player.ui.SubscribeChannelPage;

class BackClickListener implements View.OnClickListener {
    final RadioListPage owner;

    BackClickListener(RadioListPage c) {
        owner = c;
    }

    @Override
    public void onClick(View v) {
        // Each of the three targets maps to one child page id; any other backTarget value,
        // including null, leaves the page unchanged.
        if (owner.backTarget == RadioListPage.BackTarget.BACK_TO_TOP_CATEGORY_LIST) {
            SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_TOP_CATEGORY_4_RADIO, true,
                    owner.slideInAnimation, owner.slideOutAnimation);
        } else if (owner.backTarget == RadioListPage.BackTarget.BACK_TO_CATEGORY_LIST) {
            SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_CATEGORY_4_RADIO, true,
                    owner.slideInAnimation, owner.slideOutAnimation);
        } else if (owner.backTarget == RadioListPage.BackTarget.BACK_TO_RADIO_SERVICE) {
            SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_SERVICE, true,
                    owner.slideInAnimation, owner.slideOutAnimation);
        }
    }
}
