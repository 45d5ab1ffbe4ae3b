/*
 * Opens the radio detail panel for a tapped search-result child when that child is an album or
 * radio; audio children and null children do nothing. The tap is always reported as consumed, so
 * the list's default child handling never runs for any child.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.ExpandableListView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.IndexedItem;
import com.music.channel.data.MediaItem;
import com.music.channel.player.ui.SubscribeChannelPage;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final RadioSearchView searchView;

    ChildClickListener(RadioSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandablelistview, View view, int groupPosition, int childPosition, long id) {
        MediaItem mediaItem = (MediaItem) expandablelistview.getExpandableListAdapter().getChild(groupPosition, childPosition);
        if (mediaItem != null && (mediaItem instanceof AlbumOrRadio)) {
            AlbumOrRadio album = ((AlbumOrRadio) mediaItem);
            IndexedItem indexedItem = new IndexedItem();
            // The panel gets the item's type code through the IndexedItem's endIndex field, and no
            // other IndexedItem field is set here.
            indexedItem.endIndex = album.type;
            SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_DETAIL_4_RADIO, false);
            RadioDetailPanel.getInstance().setData(indexedItem, album, RadioDetailPanel.BackTarget.BACK_TO_RADIO_SEARCH);
        }
        return true;
    }
}
