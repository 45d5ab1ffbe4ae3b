/*
 * Logs each network-share property change from the control point and does nothing else; the stored
 * RemoteManager is never used.
 */
package com.music.channel;

import android.util.Log;

import org.solnonix.net.controlpoint.IPropertyChangeListener;

class NetworkShareChangeListener implements IPropertyChangeListener
{
    final RemoteManager service;

    NetworkShareChangeListener(RemoteManager remoteManager)
    {
        service = remoteManager;
    }

    @Override
    public void notifyChange()
    {
        Log.i(RemoteManager.TAG, "MiSoundService mNetworkShareChangeListener.notifyChange()===============================");
    }
}
