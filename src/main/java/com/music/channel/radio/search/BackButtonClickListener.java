/*
 * Sends the radio detail panel back to the child screen its backTarget names (the radio list, the
 * radio search or the searched radio list), using the panel's pushLeftIn and pushRightOut
 * animations.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.player.ui.SubscribeChannelPage;

class BackButtonClickListener implements View.OnClickListener {
	final RadioDetailPanel page;
	
	BackButtonClickListener(final RadioDetailPanel page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View v) {
        // Any other backTarget, null included, matches no branch, so the click does nothing.
        if (RadioDetailPanel.BackTarget.BACK_TO_RADIO_LIST == page.backTarget) {
            SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_LIST_4_RADIO, true, page.pushLeftIn, page.pushRightOut);
        	
        } else if (RadioDetailPanel.BackTarget.BACK_TO_RADIO_SEARCH == page.backTarget) {
            SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_SEARCH_RADIO, true, page.pushLeftIn, page.pushRightOut);
            
        } else if (RadioDetailPanel.BackTarget.BACK_TO_SERACHED_RADIO_LIST == page.backTarget) {
            SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_SEARCHED_RADIO_LIST, true, page.pushLeftIn, page.pushRightOut);
        	
        } 
	}
}
