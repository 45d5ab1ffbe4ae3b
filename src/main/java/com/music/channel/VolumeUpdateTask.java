/*
 * Runs on the UI thread, posted by VolumeChangeListener, and passes the new volume to the
 * activity's updateVolume with 0 as its first argument.
 */
package com.music.channel;

class VolumeUpdateTask implements Runnable
{
    final VolumeChangeListener listener;
    final int volume;

    VolumeUpdateTask(VolumeChangeListener listener, int volume)
    {
        this.listener = listener;
        this.volume = volume;
    }

    @Override
    public void run()
    {
        listener.activity.updateVolume(0, volume);
    }
}
