/*
 * Logs each content-directory property change reported by the control point and does nothing more;
 * unlike its sibling listeners it posts no message, so the stored RemoteManager goes unused.
 */
package com.music.channel;

import android.util.Log;

import org.solnonix.net.controlpoint.IPropertyChangeListener;

class ContentDirectoryChangeListener implements IPropertyChangeListener
{
    final RemoteManager service;

    ContentDirectoryChangeListener(RemoteManager remoteManager)
    {
        service = remoteManager;
    }

    @Override
    public void notifyChange()
    {
        Log.i(RemoteManager.TAG, "MiSoundService mContentDirectoryChangeListener.notifyChange()===============================");
    }
}
