/*
 * Turns messages 1 and 2 into the broadcasts "ACTION_network_enable" and "ACTION_network_disable",
 * sent through the Context carried in msg.obj, which must be a Context or the cast throws. Before
 * sending, queued copies of the same code are removed from WifiStateChangedReceiver's static
 * handler.
 */
package com.music.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class WifiStateHandler extends Handler
{
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 1:
                WifiStateChangedReceiver.handler.removeMessages(1);
                ((Context) msg.obj).sendBroadcast(new Intent("ACTION_network_enable"));
                Log.i(WifiStateChangedReceiver.TAG, "==================================NetworkInfo.State.CONNECTED 2");
                break;

            case 2:
                WifiStateChangedReceiver.handler.removeMessages(2);
                ((Context) msg.obj).sendBroadcast(new Intent("ACTION_network_disable"));
                Log.i(WifiStateChangedReceiver.TAG, "==================================NetworkInfo.State.DISCONNECTED 2");
                break;
        }
    }
}
