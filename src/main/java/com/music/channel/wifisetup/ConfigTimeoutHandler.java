/*
 * Ends a config session that got no device answer in time: on message code 2 it clears the session
 * flags and shows the not-found-device page.
 */
package com.music.channel.wifisetup;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.music.channel.ui.SoundConfigScreen;

class ConfigTimeoutHandler extends Handler {
    final DiscoveryAndConnection owner;

    ConfigTimeoutHandler(DiscoveryAndConnection owner)
    {
      this.owner = owner;
    }

    public void handleMessage(Message msg)
    {
      super.handleMessage(msg);
      // Only code 2 falls out of the switch to the timeout steps below; every other code returns
      // at once.
      switch (msg.what)
      {
      default:
        return;
      case 2:
      }
      this.owner.timeoutHandler.removeMessages(2);
      // Clearing both flags ends the CooeeSenderRunnable loop, and ends the
      // MulticastListenerRunnable loop once its current receive wait of up to 5 seconds is over.
      DiscoveryAndConnection.configInProgress = false;
      DiscoveryAndConnection.listening = false;
      Log.i(DiscoveryAndConnection.TAG, "Progress==========================================config  timeout");
      SoundConfigScreen.getInstance().switchChildUI(SoundConfigScreen.CHILD_ID_NOT_FOUND_SOUND_DEVICE, true);
    }
  }
