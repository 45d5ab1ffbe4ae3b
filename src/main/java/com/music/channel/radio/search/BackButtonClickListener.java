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
        if (RadioDetailPanel.BackTarget.BACK_TO_RADIO_LIST == page.backTarget) {
            SubscribeChannelPage.getInstance().switchChildUI("4", true, page.pushLeftIn, page.pushRightOut);
        	
        } else if (RadioDetailPanel.BackTarget.BACK_TO_RADIO_SEARCH == page.backTarget) {
            SubscribeChannelPage.getInstance().switchChildUI("6", true, page.pushLeftIn, page.pushRightOut);
            
        } else if (RadioDetailPanel.BackTarget.BACK_TO_SERACHED_RADIO_LIST == page.backTarget) {
            SubscribeChannelPage.getInstance().switchChildUI("7", true, page.pushLeftIn, page.pushRightOut);
        	
        } 
	}
}
