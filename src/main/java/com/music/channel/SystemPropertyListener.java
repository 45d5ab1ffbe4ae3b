/*
 * Relays control-point property changes to RemoteManager: each notifyChange logs the event and
 * posts message 17 on the manager's propertyThread.
 */
package com.music.channel;

import android.util.Log;

import org.solnonix.net.controlpoint.IPropertyChangeListener;

class SystemPropertyListener implements IPropertyChangeListener
{
    /**
     * propertyThread is read from this manager on every call, so a thread set after construction
     * is still used.
     */
    final RemoteManager service;

    SystemPropertyListener(RemoteManager remoteManager)
    {
        service = remoteManager;
    }

    @Override
    public void notifyChange()
    {
        Log.i(RemoteManager.TAG, "MiSoundService mSystemPropertyChangeListener.notifyChange()===============================");

        // Forwards the change as message 17. It is dropped while propertyThread is null.
        if (service.propertyThread != null)
        {
            service.propertyThread.sendMessage(17);
        }
    }
}
