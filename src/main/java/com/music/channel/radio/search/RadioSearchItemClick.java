/*
 * Opens the detail panel when a search result row holding an AlbumOrRadio is tapped. Audio rows
 * and null items are ignored.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.IndexedItem;
import com.music.channel.data.MediaItem;
import com.music.channel.player.ui.SubscribeChannelPage;

/**
 * The implement of OnItemClickListener#onItemClick for result item list.
 */
class RadioSearchItemClick implements OnItemClickListener {
	final SearchResultPage parent;
	
	RadioSearchItemClick(SearchResultPage parent) {
		this.parent = parent;
	}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    	MediaItem item = (MediaItem)adapterView.getAdapter().getItem(position);
    	if (item != null && item instanceof AlbumOrRadio) {
    		AlbumOrRadio album = (AlbumOrRadio)item;
    		// A fresh IndexedItem carries only the album's type, placed in endIndex. That is the
    		// same field RadioTopCategoryPage.loadCategories compares with 1206.
    		IndexedItem category = new IndexedItem();
    		category.endIndex = album.type;
			// The child UI is switched before setData, and the back target is the searched radio
			// list.
			SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_DETAIL_4_RADIO, false);
			RadioDetailPanel.getInstance().setData(category, album, RadioDetailPanel.BackTarget.BACK_TO_SERACHED_RADIO_LIST);
		}
    }
}
