/*
 * Reacts to a lost connection by closing any open menu. Unless the sound config screen is showing,
 * it then reopens the menu layer on its connection-lost child, so while the config screen shows,
 * the disconnect leaves no menu open.
 */
package com.music.channel;

import com.music.channel.ui.MenuScreen;
import com.music.channel.ui.SoundConfigScreen;

class OnDisconnectTask implements Runnable
{
    final SoundDeviceConnectListener listener;

    OnDisconnectTask(SoundDeviceConnectListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        if (MenuScreen.getInstance().isShowing())
        {
            MenuScreen.getInstance().hideMenuLayer();
        }
        if (!SoundConfigScreen.getInstance().isShowing())
        {
            MenuScreen.getInstance().showMenuLayer();
            MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_CONNECTION_LOST, true);
        }
    }
}
