/*
 * When run, asks the controller's remoteService to delete the alarm with the stored id. The caller
 * learns nothing of the outcome: a null service skips the call and a RemoteException is only
 * printed.
 */
package com.music.channel;

import android.os.RemoteException;

class DeleteAlarmTask implements Runnable {
    final long alarmId;
    final MiSoundManager controller;
    DeleteAlarmTask(final MiSoundManager controller, final long alarmId) {
        this.controller = controller;
        this.alarmId = alarmId;
    }

    @Override
    public void run() {
        if (this.controller.remoteService != null) {
            try {
                this.controller.remoteService.deleteAlarm(this.alarmId);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
