/*
 * Carries the arguments for creating one alarm and, when run, forwards them in a single
 * createAlarm call on the controller's remoteService, storing the return value in the position
 * field of a new LongValue. The callback, if given, is always invoked once: with that LongValue on
 * success, or with null when remoteService is null or the call throws.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.LongValue;

class CreateAlarmTask implements Runnable {
    final MiSoundManager controller;
    final String alarmExtra;
    final boolean repeatEnabled;
    final String alarmUri;
    final int alarmVolume;
    final String alarmSound;
    final long alarmTime;
    final MiSoundManager.DataCallback callback;
    final String alarmName;
    final String alarmTag;
    CreateAlarmTask(final MiSoundManager controller, final String alarmName, final String alarmUri, final long alarmTime, final boolean repeatEnabled, final String alarmTag, final String alarmSound, final String alarmExtra, final int alarmVolume, final MiSoundManager.DataCallback callback) {
        this.controller = controller;
        this.alarmName = alarmName;
        this.alarmUri = alarmUri;
        this.alarmTime = alarmTime;
        this.repeatEnabled = repeatEnabled;
        this.alarmTag = alarmTag;
        this.alarmSound = alarmSound;
        this.alarmExtra = alarmExtra;
        this.alarmVolume = alarmVolume;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Stays null when remoteService is null, so the callback is still invoked and receives
        // null rather than being skipped.
        LongValue result = null;
        if (this.controller.remoteService != null) {
            try {
                // Allocated before the remote call; reset to null on RemoteException so the
                // callback then receives null.
                result = new LongValue();
                result.position = this.controller.remoteService.createAlarm(this.alarmName, this.alarmUri, this.alarmTime, this.repeatEnabled, this.alarmTag, this.alarmSound, this.alarmExtra, this.alarmVolume);
            }
            catch (RemoteException e) {
                e.printStackTrace();
                result = null;
            }
        }
        // A null callback makes the task fire-and-forget; the remote call above still happens.
        if (this.callback != null) {
            this.callback.onCallback(result);
        }
    }
}
