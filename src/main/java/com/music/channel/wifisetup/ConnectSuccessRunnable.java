/*
 * Last step of reconnecting to the previous device. With no device or no context, it asks
 * MiSoundManager to connect to the stored UDN again. Otherwise it moves the app from setup to the
 * main screen's channel list and passes the device to ChannelListPage.
 */
package com.music.channel.wifisetup;

import com.music.channel.MiSoundActivity;
import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.audiolist.edit.ChannelListPage;

class ConnectSuccessRunnable implements Runnable {
    final ConnectedDeviceCallback callback;
    final AidlMessage device;

    ConnectSuccessRunnable(ConnectedDeviceCallback callback, AidlMessage device)
    {
      this.callback = callback;
      this.device = device;
    }

    public void run()
    {
      // The message must be a SoundDevice or null, or this cast throws ClassCastException.
      SoundDevice soundDevice = (SoundDevice)this.device;
      // This fallback passes false to connectSoundDevice with the UDN kept in UdnConnectRunnable,
      // and makes no screen changes.
      if ((soundDevice == null) || (this.callback.udnConnector.callback.owner.context == null)) 
      {
        MiSoundManager.getInstance().resetProxy();
        MiSoundManager.getInstance().connectSoundDevice(this.callback.udnConnector.udn, false);
        return;
      }
      MiSoundManager.getInstance().getVolume(null);
      ((MiSoundActivity)this.callback.udnConnector.callback.owner.context).setStatueBarMainAppMode();
      // The cast on the line above needs the context to be a MiSoundActivity. Existing children
      // are removed first, then screens are selected from the root inward: main app, main page,
      // channel list.
      RootScreen.getInstance().removeAllChildUI();
      RootScreen.getInstance().switchChildUI(RootScreen.CHILD_ID_MAIN_APP, true);
      MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true);
      PlayingBarPage.getInstance().switchChildUI(PlayingBarPage.CHILD_ID_CHANNEL_LIST, true);
      MiSoundManager.getInstance().resetProxy();
      ChannelListPage.getInstance().notifyConnectSuccess(soundDevice);
    }
  }
