/*
 * Opens the detail page for a tapped radio in RadioListPage, passing the owner's channel and the
 * item and telling the detail panel to return to the radio list.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.player.ui.SubscribeChannelPage;

class RadioItemClickListener implements AdapterView.OnItemClickListener {
    final RadioListPage owner;

    RadioItemClickListener(RadioListPage c) {
        owner = c;
    }

    @Override
    public void onItemClick(AdapterView<?> adaView, View view, int position, long id) {
        AlbumOrRadio c = (AlbumOrRadio) adaView.getAdapter().getItem(position);
        // A null item leaves the page unchanged; otherwise the child UI is switched before setData
        // fills the panel.
        if (c != null) {
            SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_DETAIL_4_RADIO, false);
            RadioDetailPanel.getInstance().setData(owner.channel, c, RadioDetailPanel.BackTarget.BACK_TO_RADIO_LIST);
        }
    }
}
