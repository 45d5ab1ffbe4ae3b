/*
 * Runnable that brings the upgrade state onto the screen for one version. It first hides the menu
 * layer unless the connect-delay menu is showing. If UpgradeHelper is already showing, it just
 * passes the version on. Otherwise it rebuilds the root screen around the main-app upgrade panel
 * and enters hard upgrade mode.
 */
package com.music.channel;

import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.upgrade.UpgradeHelper;
import com.music.channel.menu.ConnectDelayMenu;

class UpgradeStateTask implements Runnable {
	// == member variables ==
	final UpgradeStateChangeListener owner;
	/**
	 * This is forwarded unchanged only when UpgradeHelper is already showing; the branch that
	 * enters hard upgrade mode does not use it.
	 */
	final String upgradeVersion;
	// == class constructors & destructor ==
	UpgradeStateTask(UpgradeStateChangeListener owner, String upgradeVersion) {
		this.owner = owner;
		this.upgradeVersion = upgradeVersion;
	}
	// == functions / implements ==
	@Override
	public void run() {
		// 如果菜单层已显示出来（且连接延迟菜单未显示），那么隐藏它
		if (MenuScreen.getInstance().isShowing()
				&& !ConnectDelayMenu.getInstance().isShowing()) {
			MenuScreen.getInstance().hideMenuLayer();
		}
		// 如果UpgradeHelper已显示出来，那么通知其更新升级状态，否则切换到主界面并进入升级模式
		if (UpgradeHelper.getInstance().isShowing()) {
			UpgradeHelper.getInstance().updateUpgradeState(
					upgradeVersion);
		} else {
			// 切换到主界面样式，并切换显示系统主面板
			owner.activity.setStatueBarMainAppMode();
			RootScreen.getInstance().removeAllChildUI();
			RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_MAIN_APP, true);
			MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_UPGRADE_HELPER, true);
			UpgradeHelper.getInstance().enterHardUpgradeMode(false);
		}
	}
}
