/*
 * Deletes one row of the subscribed channel menu. It reads the AlbumOrRadio tagged on the button,
 * unselects it, removes it through SubscribeChannelPage, refreshes that page's lists, and rebuilds
 * this menu from the current subscription list.
 */
package com.music.channel.menu;

import android.view.View;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.player.ui.SubscribeChannelPage;

import java.util.ArrayList;

class DeleteChannelClickListener implements View.OnClickListener {
    final ChannelCountMenu owner;

    DeleteChannelClickListener(ChannelCountMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AlbumOrRadio data = (AlbumOrRadio) v.getTag();
        if (data != null) {
            data.selected = false;
            SubscribeChannelPage.getInstance().removeRadio(data);

            SubscribeChannelPage.getInstance().notifyAllRadioListUpdateUI();

            ArrayList<AlbumOrRadio> radios = SubscribeChannelPage.getInstance().getSubscribedRadios();
            owner.updateUI(radios);
        }
    }
}
