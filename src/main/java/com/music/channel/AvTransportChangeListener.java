/*
 * Receives AV transport property-change callbacks and only writes an info log line; no manager
 * state is read or changed.
 */
package com.music.channel;

import android.util.Log;

import org.solnonix.net.controlpoint.IPropertyChangeListener;

class AvTransportChangeListener implements IPropertyChangeListener {

    final RemoteManager manager;
    
    AvTransportChangeListener(RemoteManager manager) {
        this.manager = manager;
    }
    
    @Override
    public void notifyChange() {
        Log.i(RemoteManager.TAG, "MiSoundService mAVTransportChangeListener.notifyChange()===============================");
    }
    
}
