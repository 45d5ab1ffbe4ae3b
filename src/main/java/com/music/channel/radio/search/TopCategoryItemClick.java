/*
 * Handles a tap in the sub-category list of RadioCategoryPage. A non-null category switches to the
 * radio list child UI and hands RadioListPage the page's channel and that category. The back
 * target is set to the category list, not the top list.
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
class TopCategoryItemClick implements OnItemClickListener {
	final RadioCategoryPage outer;
	
	TopCategoryItemClick(RadioCategoryPage outer) {
		this.outer = outer;
	}

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    	MusicCategory item = (MusicCategory)adapterView.getAdapter().getItem(position);
    	if (item != null) {
    		SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_LIST_4_RADIO, false);
    		RadioListPage.getInstance().setData(outer.channel, item, RadioListPage.BackTarget.BACK_TO_CATEGORY_LIST);
    	}
    }
}
