/*
 * Opens the next screen when a top category is tapped. A category flagged expanded goes to
 * RadioCategoryPage and any other category goes to RadioListPage. Each page gets the current
 * channel and the tapped category.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.music.channel.data.MusicCategory;
import com.music.channel.player.ui.SubscribeChannelPage;

/**
 * The implement of OnItemClickListener#onItemClick for category list.
 */
class CategoryItemClick implements OnItemClickListener {
	final RadioTopCategoryPage outer;
	
	CategoryItemClick(RadioTopCategoryPage outer) {
		this.outer = outer;
	}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    	// The item is read from the adapter at the tapped position, and a null item does nothing.
    	MusicCategory item = (MusicCategory)adapterView.getAdapter().getItem(position);
    	if (item != null) {
    		if (item.expanded) {
    			// Category with sub-categories, slide to RadioCategoryPage.
    			SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_CATEGORY_4_RADIO, false);
        		RadioCategoryPage.getInstance().setData(outer.channel, item);
    		} else {
    			// Otherwise slide to RadioListPage to show the category item list.
    			SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_LIST_4_RADIO, false);
        		// The back target given here is the top category list.
        		RadioListPage.getInstance().setData(outer.channel, item, RadioListPage.BackTarget.BACK_TO_TOP_CATEGORY_LIST);
    		}
    	}
    }
}
