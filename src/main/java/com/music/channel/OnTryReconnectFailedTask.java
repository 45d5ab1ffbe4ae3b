/*
 * Handles a failed reconnect attempt: a showing connection-lost menu is kept and told that the
 * retry failed. If the menu layer shows something else, it is closed and no failure notice is
 * given.
 */
package com.music.channel;

import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.ConnectionLostMenu;

class OnTryReconnectFailedTask implements Runnable
{
    final SoundDeviceConnectListener listener;

    OnTryReconnectFailedTask(SoundDeviceConnectListener listener)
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
        if (ConnectionLostMenu.getInstance().isShowing())
        {
            ConnectionLostMenu.getInstance().notifyTryReconnectFailed();
        }
    }
}
