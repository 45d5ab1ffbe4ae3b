/*
 * When run, passes the stored seconds count to remoteService.delayToStop on the controller. No
 * result goes back to the caller: a null service skips the call and a RemoteException is only
 * printed.
 */
package com.music.channel;

import android.os.RemoteException;

class DelayToStopTask implements Runnable {
    final int seconds;
    final MiSoundManager controller;
    DelayToStopTask(final MiSoundManager controller, final int seconds) {
        this.controller = controller;
        this.seconds = seconds;
    }
    
    @Override
    public void run() {
        if (this.controller.remoteService != null) {
            try {
                this.controller.remoteService.delayToStop(this.seconds);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
