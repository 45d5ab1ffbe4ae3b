/*
 * Reacts to a connection timeout by hiding any open menu except the connection-lost menu, which is
 * left in place. If the discovery screen is showing, the config screen then moves to its not-found
 * child. When neither condition holds, the screens stay as they are.
 */
package com.music.channel;

import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.menu.ConnectionLostMenu;
import com.music.channel.wifisetup.DiscoveryAndConnection;

class OnConnectedTimeoutTask implements Runnable
{
    final SoundDeviceConnectListener listener;

    OnConnectedTimeoutTask(SoundDeviceConnectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        if (MenuScreen.getInstance().isShowing())
        {
            if (!ConnectionLostMenu.getInstance().isShowing())
            {
                MenuScreen.getInstance().hideMenuLayer();
            }
        }
        if (DiscoveryAndConnection.getInstance().isShowing())
        {
            SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_NOT_FOUND_SOUND_DEVICE, true);
        }
    }
}
