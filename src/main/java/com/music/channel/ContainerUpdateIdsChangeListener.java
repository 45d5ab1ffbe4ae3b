/*
 * Forwards a container-update-ids property change from the control point to the RemoteManager's
 * property thread as message 16, logging every notification; when no property thread is set, the
 * change is only logged.
 */
package com.music.channel;

import android.util.Log;

import org.solnonix.net.controlpoint.IPropertyChangeListener;

class ContainerUpdateIdsChangeListener implements IPropertyChangeListener
{
    final RemoteManager service;

    ContainerUpdateIdsChangeListener(RemoteManager remoteManager)
    {
        service = remoteManager;
    }

    @Override
    public void notifyChange()
    {
        Log.i(RemoteManager.TAG, "MiSoundService mContainerUpdateIDsChangeListener.notifyChange()===============================");

        if (service.propertyThread != null)
        {
            service.propertyThread.sendMessage(16);
        }
    }
}
