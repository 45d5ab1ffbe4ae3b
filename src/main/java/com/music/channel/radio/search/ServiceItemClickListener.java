/*
 * Opens the page for a tapped radio service, chosen by the item's endIndex.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.IndexedItem;
import com.music.channel.player.ui.SubscribeChannelPage;

class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    final RadioServiceView owner;

    ServiceItemClickListener(RadioServiceView c) {
        owner = c;
    }

    @Override
    public void onItemClick(AdapterView<?> adaView, View view, int position, long id) {
        IndexedItem i = (IndexedItem) adaView.getAdapter().getItem(position);
        if (i != null) {
            switch (i.endIndex) {
                // 1003 goes straight to the radio list, with null as the second argument and back
                // navigation to this service page.
                case 1003:
                    SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_LIST_4_RADIO, false);
                    RadioListPage.getInstance().setData(i, null, RadioListPage.BackTarget.BACK_TO_RADIO_SERVICE);
                    break;
                // These five values, the same ones AlbumRenderer maps to placeholder covers, open
                // the top category page for that service; any other endIndex is ignored.
                case 1201:
                case 1202:
                case 1204:
                case 1206:
                case 1209:
                    SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_TOP_CATEGORY_4_RADIO, false);
                    RadioTopCategoryPage.getInstance().setMusicService(i);
                    break;
                default:
                    break;
            }
        }
    }
}
