package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.player.ui.SettingPage;
import com.music.channel.ui.MainAppScreen;

/**
 * The settings button of the channel list: opens the settings page and hands it the upgrade state
 * found for the speaker, so it shows the upgrade there.
 */
class UpgradeClickListener implements View.OnClickListener {

	final ChannelListPage page;

	UpgradeClickListener(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, false);
		SettingPage.getInstance().setUpgradeState(page.upgradeState);
	}
}
