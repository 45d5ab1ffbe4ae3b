/*
 * Writes each message from the network library's fatal-error handler to the Android error log
 * under the manager's tag; nothing else is done with it.
 */
package com.music.channel;

import android.util.Log;

import org.solnonix.net.core.IMessageListener;

class ErrorMessageListener implements IMessageListener {

    final RemoteManager manager;
    
    ErrorMessageListener(RemoteManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void message(String msg) {
        Log.e(RemoteManager.TAG, "MiSoundService setFatalErrorHandler================msg="+msg);
    }

}
