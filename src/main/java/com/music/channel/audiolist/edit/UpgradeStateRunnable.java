/*
 * Brings the upgrade prompt, and optionally the upgrade dialog, in line with the page's
 * upgradeState; updateUpgradeState posts it. A dialog already showing is closed first. Work is
 * done only when the page has a container and either no device id was given or it matches the
 * current device's udn, so a check for another device is ignored.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.menu.DialogMenu;
import com.music.channel.utils.ViewFinder;

class UpgradeStateRunnable implements Runnable {
	final ChannelListPage page;
	final String deviceId;
	final boolean showDialog;
	
	UpgradeStateRunnable(ChannelListPage page, String deviceId, boolean showDialog) {
		this.page = page;
		this.deviceId = deviceId;
		this.showDialog = showDialog;
	}

	@Override
	public void run() {
		if (DialogMenu.getInstance().isShowing())
			MenuScreen.getInstance().hideMenuLayer();
		
		SoundDevice currentDevice = RootScreen.getInstance().getCurrentSoundDevice();
		
		if (page.container != null && (deviceId == null || (currentDevice != null && deviceId.equals(currentDevice.udn)))) {
			int i = 0;
			// Example: cached true and completed false gives 1, so the prompt shows; both false
			// gives 0 and the prompt is hidden.
			if (page.upgradeState.cached) i++;
			if (page.upgradeState.completed) i++;
			
			if (i > 0) {
				ViewFinder.$(page.container, R.id.upgrade_prompt).show();
				// The dialog opens only when asked, when no dialog is showing and the main app
				// screen is showing; its two buttons are UpgradeNowClickListener and
				// UpgradeLaterClickListener.
				if (showDialog && !DialogMenu.getInstance().isShowing() && MainAppScreen.getInstance().isShowing()) {
					MenuScreen.getInstance().showMenuLayer();
					MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DIALOG, true);
					DialogMenu.getInstance().set(page.context.getString(R.string.checked_has_upgrade), R.drawable.setting_updated, 
							page.context.getString(R.string.checked_has_upgrade_need_update), 
							page.context.getString(R.string.upgrade_now_2), 
							new UpgradeNowClickListener(this), 
							page.context.getString(R.string.not_upgrade_now), 
							new UpgradeLaterClickListener(this));
				}
			} else {
				ViewFinder.$(page.container, R.id.upgrade_prompt).gone();
			}
			
		}
	}

}
