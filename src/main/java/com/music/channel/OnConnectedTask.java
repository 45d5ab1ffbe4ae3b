/*
 * Moves the UI to the right screen after a sound device connects, using the device and upgrade
 * state captured by SoundDeviceConnectListener. Any open menu layer is hidden first. A showing
 * connection-lost menu then takes precedence over the upgrade state. "update_noupdate_state" picks
 * its action from the screen currently shown, and states starting with "update_reset" are ignored.
 * Every other state is treated as a hard upgrade. Most branches end on the main app's channel
 * list, with ChannelListPage told which device connected.
 */
package com.music.channel;

import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.audiolist.edit.ChannelListPage;
import com.music.channel.upgrade.UpgradeHelper;
import com.music.channel.upgrade.UpgradeProgressUI;
import com.music.channel.menu.ConnectionLostMenu;
import com.music.channel.wifisetup.DiscoveryAndConnection;
import com.music.channel.wifisetup.WifiPasswordUI;

class OnConnectedTask implements Runnable
{
    final SoundDeviceConnectListener listener;
    final SoundDevice device;
    final String upgradeState;

    OnConnectedTask(SoundDeviceConnectListener listener, SoundDevice device, String upgradeState)
    {
        this.listener = listener;
        this.device = device;
        this.upgradeState = upgradeState;
    }

    @Override
    public void run()
    {
        if (MenuScreen.getInstance().isShowing())
        {
            MenuScreen.getInstance().hideMenuLayer();
        }
        // Checked after the menu layer is hidden; while this menu shows, the main app opens on its
        // channel list whatever the upgrade state is.
        if (ConnectionLostMenu.getInstance().isShowing())
        {
            listener.activity.setStatueBarMainAppMode();
            RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_MAIN_APP, true);
            MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true);
            PlayingBarPage.getInstance().switchChildUI(PlayingBarPage.CHILD_ID_CHANNEL_LIST, true);
            ChannelListPage.getInstance().notifyConnectSuccess(device);
        }
        else if ("update_noupdate_state".equals(upgradeState))
        { // normal state
            // From the discovery screen, config mode first hides discovery and tells the Wi-Fi
            // password UI that the connection worked; both modes then rebuild root with the main
            // app as its only child.
            if (DiscoveryAndConnection.getInstance().isShowing())
            {
                if (DiscoveryAndConnection.getInstance().isConfigMode())
                {
                    DiscoveryAndConnection.getInstance().onHide();
                    WifiPasswordUI.getInstance().notifyConnectSuccess();
                }
                listener.activity.setStatueBarMainAppMode();
                RootScreen.getInstance().removeAllChildUI();
                RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_MAIN_APP, true);
                MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true);
                PlayingBarPage.getInstance().switchChildUI(PlayingBarPage.CHILD_ID_CHANNEL_LIST, true);
                ChannelListPage.getInstance().notifyConnectSuccess(device);
            }
            else if (UpgradeHelper.getInstance().isShowing())
            {
                // While the upgrade helper is shown, it stays in front if a software update is
                // available; only when there is none does the UI move to the channel list.
                if (!UpgradeHelper.getInstance().hasSoftwareUpdate())
                {
                    listener.activity.setStatueBarMainAppMode();
                    RootScreen.getInstance().removeAllChildUI();
                    RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_MAIN_APP, true);
                    MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true);
                    PlayingBarPage.getInstance().switchChildUI(PlayingBarPage.CHILD_ID_CHANNEL_LIST, true);
                    ChannelListPage.getInstance().notifyConnectSuccess(device);
                }
            }
            else if (MainAppScreen.getInstance().isShowing())
            {
                // Already in the main app, visible pages are refreshed, and an open upgrade
                // progress view receives the state instead of being replaced. When none of the
                // three screens is showing, nothing changes.
                if (PlayingBarPage.getInstance().isShowing())
                {
                    PlayingBarPage.getInstance().updateUI();
                }
                if (ChannelListPage.getInstance().isShowing())
                {
                    ChannelListPage.getInstance().notifyConnectSuccess(device);
                }
                if (UpgradeProgressUI.getInstance().isShowing())
                {
                    UpgradeProgressUI.getInstance().updateUpgradeState(upgradeState);
                }
                else
                {
                    listener.activity.setStatueBarMainAppMode();
                    MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true);
                    PlayingBarPage.getInstance().switchChildUI(PlayingBarPage.CHILD_ID_CHANNEL_LIST, true);
                    ChannelListPage.getInstance().notifyConnectSuccess(device);
                }
            }
        }
        else if (upgradeState.startsWith("update_reset"))
        {
            // do nothing.
        }
        else
        { // hard upgrade mode
            // The upgrade helper is brought up only when it is not already shown, so a repeated
            // state does not rebuild root; enterHardUpgradeMode(false) runs in both cases.
            if (!UpgradeHelper.getInstance().isShowing())
            {
                listener.activity.setStatueBarMainAppMode();
                RootScreen.getInstance().removeAllChildUI();
                RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_MAIN_APP, true);
                MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_UPGRADE_HELPER, true);
            }
            UpgradeHelper.getInstance().enterHardUpgradeMode(false);
        }
    }
}
