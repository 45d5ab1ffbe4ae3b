/*
 * Receives connection events from MiSoundManager, logs them, and hands each one to RootScreen.run
 * as a task object holding this listener for access to the activity. Only onConnected records the
 * time on the activity; VolumeChangeListener compares against that time to ignore volume changes
 * within 5 seconds of connecting.
 */
package com.music.channel;

import android.util.Log;

import com.music.channel.data.aidl.SoundDevice;
import com.music.channel.ui.RootScreen;

class SoundDeviceConnectListener implements MiSoundManager.ConnectListener
{
    final MiSoundActivity activity;

    SoundDeviceConnectListener(MiSoundActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConnected(final SoundDevice device, final String upgradeState)
    {
        activity.lastConnectedTime = System.currentTimeMillis();
        // The device may be null; only the log line is skipped, and the null still reaches
        // OnConnectedTask.
        if (device != null)
        {
            Log.i(MiSoundActivity.TAG, "MiSoundActivity  ================================onConnected(): udn=" + device.udn + ",upgradeState=" + upgradeState + ",features=" + device.features);
        }
        RootScreen.getInstance().run(new OnConnectedTask(this, device, upgradeState));
    }

    @Override
    public void onConnectedTimeout(String udn)
    {
        Log.i(MiSoundActivity.TAG, "MiSoundActivity  ================================onConnectedTimeout(): udn=" + udn);
        RootScreen.getInstance().run(new OnConnectedTimeoutTask(this));
    }

    @Override
    public void onDisconnect(String udn, int cause)
    {
        // The udn is only logged, the cause is unused, and OnDisconnectTask receives neither.
        Log.i(MiSoundActivity.TAG, "MiSoundActivity  ================================onDisconnect(): udn=" + udn);
        RootScreen.getInstance().run(new OnDisconnectTask(this));
    }

    @Override
    public void onTryReconnectFailed()
    {
        RootScreen.getInstance().run(new OnTryReconnectFailedTask(this));
    }
}
