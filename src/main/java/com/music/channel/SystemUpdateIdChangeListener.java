/*
 * Forwards a system-update-id property change to the property thread as message 18 after logging
 * it; when no property thread is set, only the log line is written.
 */
package com.music.channel;

import android.util.Log;

import org.solnonix.net.controlpoint.IPropertyChangeListener;

class SystemUpdateIdChangeListener implements IPropertyChangeListener
{
    final RemoteManager service;

    SystemUpdateIdChangeListener(RemoteManager remoteManager)
    {
        service = remoteManager;
    }

    @Override
    public void notifyChange()
    {
        Log.i(RemoteManager.TAG, "MiSoundService mSystemUpdateIDChangeListener.notifyChange()===============================");

        if (service.propertyThread != null)
        {
            service.propertyThread.sendMessage(18);
        }
    }
}
