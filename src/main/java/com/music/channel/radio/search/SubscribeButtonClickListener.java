/*
 * Toggles subscription of the detail panel's albumOrRadio: the button's selected state decides
 * whether the item is added to or removed from SubscribeChannelPage, then the item's flag, the
 * button background and the selected state follow.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.R;
import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.utils.ViewFinder;

class SubscribeButtonClickListener implements View.OnClickListener {
	final RadioDetailPanel page;
	
	SubscribeButtonClickListener(final RadioDetailPanel page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
        final boolean subscribed = ViewFinder.$(page.rootView, R.id.btn_subscribe_this_channel).isSelected();
        if (!subscribed) {
        	page.albumOrRadio.selected = true;
        	SubscribeChannelPage.getInstance().addRadio(page.albumOrRadio);
        	ViewFinder.$(page.rootView, R.id.btn_subscribe_this_channel).setBackgroundResource(R.drawable.rss_radio_ok_selector);
        	
        } else {
        	page.albumOrRadio.selected = false;
        	SubscribeChannelPage.getInstance().removeRadio(page.albumOrRadio);
        	ViewFinder.$(page.rootView, R.id.btn_subscribe_this_channel).setBackgroundResource(R.drawable.rss_radio_selector);
        }

        // Copying the flag back to the button makes the next click take the opposite branch.
        ViewFinder.$(page.rootView, R.id.btn_subscribe_this_channel).setSelected(page.albumOrRadio.selected);
	}
}
