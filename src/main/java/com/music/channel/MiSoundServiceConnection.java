/*
 * ServiceConnection that wires the bound MiSoundService2 into the manager. On connect it wraps the
 * binder, creates and registers a new SoundServiceListener, then notifies the manager's
 * connectionCallback. On disconnect it clears remoteService, which every task checks before
 * calling, then notifies the same callback.
 */
package com.music.channel;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

class MiSoundServiceConnection implements ServiceConnection {
    final MiSoundManager manager;

    MiSoundServiceConnection(MiSoundManager manager) {
        super();
        this.manager = manager;
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        Log.i(MiSoundManager.LOG_TAG, "MiSoundManager=======================The MiSoundService is connected!=====mTargetSoundDevice");
        // A null binder leaves remoteService unchanged and skips the connection callback.
        if(binder != null) {
            manager.remoteService = MiSoundService2.Stub.asInterface(binder);
            manager.serviceListener = manager.new SoundServiceListener();
            try {
                // If registering the listener throws, the error is only printed and
                // onServiceConnected is still delivered.
                manager.remoteService.setMiSoundServiceListener(manager.serviceListener);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }

            if(manager.connectionCallback != null) {
                manager.connectionCallback.onServiceConnected();
            }
        }
    }

    public void onServiceDisconnected(ComponentName name) {
        Log.i(MiSoundManager.LOG_TAG, "MiSoundManager=======================The MiSoundService is disconnected!");
        manager.remoteService = null;
        if(manager.connectionCallback != null) {
            manager.connectionCallback.onServiceDisconnected();
        }
    }
}
