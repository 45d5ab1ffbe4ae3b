/*
 * Forwards each log message from the network library to the Android info log under the manager's
 * tag.
 */
package com.music.channel;

import android.util.Log;

import org.solnonix.net.core.IMessageListener;

class LogMessageListener implements IMessageListener {

    final RemoteManager manager;
    
    LogMessageListener(RemoteManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void message(String msg) {

        Log.i(RemoteManager.TAG, "MiSoundService setLogOutput================msg="+msg);
        
    }

    
}
