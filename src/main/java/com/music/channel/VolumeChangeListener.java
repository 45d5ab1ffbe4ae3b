package com.music.channel;

class VolumeChangeListener implements MiSoundManager.VolumeListener
{
    final MiSoundActivity activity;

    VolumeChangeListener(MiSoundActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onVolumeChanged(int volume)
    {
        long nowMillis = System.currentTimeMillis();
        // more than 5 seconds since the last connect
        if ((System.currentTimeMillis() - activity.lastConnectedTime) > 5000)
        {
            // less than 1 second since the previous volume notification
            if ((nowMillis - activity.lastVolumeChangeTime) < 1000)
            {
                activity.runOnUiThread(new VolumeUpdateTask(this, volume));
            }
        }
        // Recorded on every call, including ignored ones, so the first change after a quiet second
        // is never shown.
        activity.lastVolumeChangeTime = nowMillis;
    }
}
