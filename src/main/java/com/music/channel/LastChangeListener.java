/*
 * Forwards a last-change property notification to the RemoteManager's property thread as message
 * 19 after logging it; with no property thread set, the notification is only logged.
 */
package com.music.channel;

import android.util.Log;

import org.solnonix.net.controlpoint.IPropertyChangeListener;

class LastChangeListener implements IPropertyChangeListener
{
    final RemoteManager service;

    LastChangeListener(RemoteManager remoteManager)
    {
        service = remoteManager;
    }

    @Override
    public void notifyChange()
    {
        Log.i(RemoteManager.TAG, "MiSoundService mLastChangeListener.notifyChange()===============================");

        if (service.propertyThread != null)
        {
            service.propertyThread.sendMessage(19);
        }
    }
}
