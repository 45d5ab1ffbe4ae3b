package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.player.ui.SubscribeChannelPage;
import com.music.channel.ui.MainAppScreen;

/**
 * The subscribe button of the channel list: opens the page where radio channels are subscribed.
 */
class ChannelSwitchClickListener implements View.OnClickListener {

	final ChannelListPage page;

	ChannelSwitchClickListener(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SUBSCRIBE_CHANNEL, false);
		SubscribeChannelPage.getInstance().switchChildUI(SubscribeChannelPage.CHILD_ID_RADIO_SERVICE, false);
	}
}
