/*
 * Forwards a rendering-control property change to the RemoteManager's property thread as message
 * 20 after logging it; with no property thread set, nothing is forwarded.
 */
package com.music.channel;

import android.util.Log;

import org.solnonix.net.controlpoint.IPropertyChangeListener;

class RenderingControlChangeListener implements IPropertyChangeListener
{
    final RemoteManager service;

    RenderingControlChangeListener(RemoteManager remoteManager)
    {
        service = remoteManager;
    }

    @Override
    public void notifyChange()
    {
        Log.i(RemoteManager.TAG, "MiSoundService mRenderingControlChangeListener.notifyChange()===============================");

        if (service.propertyThread != null)
        {
            service.propertyThread.sendMessage(20);
        }
    }
}
