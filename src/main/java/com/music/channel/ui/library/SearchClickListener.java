/*
 * Handles the "more" button on a search-result group header, where the GroupItem in the view's tag
 * chooses which searched music list SearchMusicPage shows.
 */
package com.music.channel.ui.library;

import android.view.View;

import com.music.channel.data.GroupItem;
import com.music.channel.player.ui.AddMusicPage;

class SearchClickListener implements View.OnClickListener {
    final SearchPage owner;

    SearchClickListener(SearchPage searchPage) {
        this.owner = searchPage;
    }

    @Override
    public void onClick(View v) {
        // SearchAudioItemRenderer sets this tag; a tag of any other type throws
        // ClassCastException.
        GroupItem groupItem = (GroupItem) v.getTag();
        // A view bound without a group does nothing.
        if (groupItem != null) {
            AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_SEARCHED_MUSIC_LIST, false);
            SearchMusicPage.getInstance().setSearchInfo(groupItem.type, groupItem.groupName);
        }
    }
}
