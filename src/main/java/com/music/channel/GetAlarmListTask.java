/*
 * Fetches the AlarmList from the controller's remoteService when run and delivers it to the
 * callback. A non-null callback is called exactly once per run, with null if remoteService is null
 * or getAlarmList throws RemoteException.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.AlarmList;

class GetAlarmListTask implements Runnable {
    final MiSoundManager.DataCallback callback;
    final MiSoundManager controller;
    GetAlarmListTask(final MiSoundManager controller, final MiSoundManager.DataCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        AlarmList result = null;
        if (this.controller.remoteService != null) {
            try {
                result = this.controller.remoteService.getAlarmList();
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (this.callback != null) {
            this.callback.onCallback(result);
        }
    }
}
