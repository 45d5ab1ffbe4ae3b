/*
 * Runs UI actions on the activity for numbered messages: 1 clears the activity's waiting flag, 2
 * closes the popup, 3 and 4 refresh whichever screens are showing, and 6 shows an alert that exits
 * on confirm. Any other code is ignored. Cases 1, 3, 4 and 6 first remove queued messages with the
 * same code from the activity's handler.
 */
package com.music.channel;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.music.channel.ui.SoundConfigScreen;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.audiolist.edit.ChannelListPage;
import com.music.channel.wifisetup.DiscoveryAndConnection;
import com.music.channel.wifisetup.WifiPasswordUI;

class MainHandler extends Handler
{
    final MiSoundActivity activity;

    MainHandler(MiSoundActivity activity)
    {
        this.activity = activity;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        switch (msg.what)
        {
            case 1:
                activity.handler.removeMessages(1);
                activity.waiting = false;
                break;

            case 2: // Close popup window if necessary
                if (activity.popupWindow != null)
                {
                    if (activity.popupWindow.isShowing())
                    {
                        activity.popupWindow.dismiss();
                    }
                    activity.popupWindow = null;
                }
                break;

            // On the sound config screen, a visible Wi-Fi password UI only refreshes its Wi-Fi
            // info; otherwise the config screen switches to its discovery-and-connection child and
            // a device search starts. Off that screen, the playing bar and channel list are
            // refreshed only where each is showing.
            case 3:
                activity.handler.removeMessages(3);
                if (SoundConfigScreen.getInstance().isShowing())
                {
                    if (WifiPasswordUI.getInstance().isShowing())
                    {
                        WifiPasswordUI.getInstance().updateWifiInfo();
                    }
                    else
                    {
                        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_DISCOVERY_AND_CONNECTION, true);
                        DiscoveryAndConnection.getInstance().discoveryAndConnectSoundDevice();
                    }
                }
                else
                {
                    if (PlayingBarPage.getInstance().isShowing())
                    {
                        PlayingBarPage.getInstance().updateUI();
                    }
                    if (ChannelListPage.getInstance().isShowing())
                    {
                        ChannelListPage.getInstance().updateUI();
                    }
                }
                break;

            // Same layout as case 3, except that without the password UI the config screen moves
            // to its no-Wi-Fi-network child and no search starts.
            case 4:
                activity.handler.removeMessages(4);
                if (SoundConfigScreen.getInstance().isShowing())
                {
                    if (WifiPasswordUI.getInstance().isShowing())
                    {
                        WifiPasswordUI.getInstance().updateWifiInfo();
                    }
                    else
                    {
                        SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_NO_WIFI_NETWORK, true);
                    }
                }
                else
                {
                    if (PlayingBarPage.getInstance().isShowing())
                    {
                        PlayingBarPage.getInstance().updateUI();
                    }
                    if (ChannelListPage.getInstance().isShowing())
                    {
                        ChannelListPage.getInstance().updateUI();
                    }
                }
                break;

            case 6: // Tell the user the device is disconnected and exit once confirmed
                activity.handler.removeMessages(6);
                // With setCancelable(false) the confirm button is the only way out;
                // ExitClickListener then finishes the activity.
                new AlertDialog.Builder(activity).setCancelable(false).setMessage(R.string.disconnect_form_sound_device_and_exit).setTitle(R.string.prompt).setPositiveButton(R.string.confirm, new ExitClickListener(this)).show();
                break;
        }
    }
}
