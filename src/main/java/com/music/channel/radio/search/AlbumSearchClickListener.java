/*
 * Handles taps on a search-result group view whose tag holds a GroupItem: it switches to the
 * searched-radio list page and hands that group to SearchResultPage. Views with no tag are
 * ignored.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.data.GroupItem;
import com.music.channel.player.ui.SubscribeChannelPage;

class AlbumSearchClickListener implements View.OnClickListener {
    final RadioSearchView searchView;

    AlbumSearchClickListener(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void onClick(View v) {
        GroupItem groupItem = (GroupItem) v.getTag();
        if (groupItem != null) {
            SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_SEARCHED_RADIO_LIST, false);
            SearchResultPage.getInstance().setSearchInfo(groupItem);
        }
    }
}
