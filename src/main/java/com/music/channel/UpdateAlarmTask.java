/*
 * Holds the id of an existing alarm plus every alarm field and, when run, sends them in one
 * remoteService.updateAlarm call. Unlike CreateAlarmTask it takes no callback, so the caller never
 * learns whether the update happened: a null service skips the call and a RemoteException is only
 * printed.
 */
package com.music.channel;

import android.os.RemoteException;

class UpdateAlarmTask implements Runnable {
    final long alarmId;
    final String alarmUri;
    final MiSoundManager controller;
    final boolean repeatEnabled;
    final String alarmExtra;
    final long alarmTime;
    final int alarmVolume;
    final String alarmSound;
    final String alarmTag;
    final String alarmName;
    UpdateAlarmTask(final MiSoundManager controller, final long alarmId, final String alarmName, final String alarmUri, final long alarmTime, final boolean repeatEnabled, final String alarmTag, final String alarmSound, final String alarmExtra, final int alarmVolume) {
        this.controller = controller;
        this.alarmId = alarmId;
        this.alarmName = alarmName;
        this.alarmUri = alarmUri;
        this.alarmTime = alarmTime;
        this.repeatEnabled = repeatEnabled;
        this.alarmTag = alarmTag;
        this.alarmSound = alarmSound;
        this.alarmExtra = alarmExtra;
        this.alarmVolume = alarmVolume;
    }

    @Override
    public void run() {
        if (this.controller.remoteService != null) {
            try {
                // Same field order as CreateAlarmTask's createAlarm call, with the id of the alarm
                // to change added in front.
                this.controller.remoteService.updateAlarm(this.alarmId, this.alarmName, this.alarmUri, this.alarmTime, this.repeatEnabled, this.alarmTag, this.alarmSound, this.alarmExtra, this.alarmVolume);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
