/*
 * Listener thread of a config session. It waits for a device answer and stores its text as the
 * target UDN. It then clears both session flags, hands ConfigTargetRunnable to runDelayed and
 * releases the listener.
 */
package com.music.channel.wifisetup;

import android.util.Log;

class MulticastListenerRunnable implements Runnable {
    final DiscoveryAndConnection owner;

    MulticastListenerRunnable(DiscoveryAndConnection owner)
    {
      this.owner = owner;
    }

    public void run()
    {
      Log.i(DiscoveryAndConnection.TAG, "MulticastListener:  ====================");
      
      // The loop also ends when onHide sets the listener to null. Each pass waits up to 5 seconds
      // in listenMessage.
      while ((DiscoveryAndConnection.listening) && (this.owner.listener != null))
      {
        this.owner.targetUdn = this.owner.listener.listenMessage();
        if (this.owner.targetUdn == null)
        {
          Log.i(DiscoveryAndConnection.TAG, "DiscoveryAndConnection MulticastListener:  ====================listenMessage timeout and return empty!");
        }
        else
        {
          DiscoveryAndConnection.configInProgress = false;
          DiscoveryAndConnection.listening = false;
          
          // Both flags are cleared first, so the sender thread stops too. ConfigTargetRunnable
          // goes to runDelayed with 1000.
          this.owner.runDelayed(new ConfigTargetRunnable(this, owner.targetUdn), 1000);
          break;
        }
      }
      
      if (this.owner.listener != null)
      {
        this.owner.listener.release();
        this.owner.listener = null;
      }
    }
  }
