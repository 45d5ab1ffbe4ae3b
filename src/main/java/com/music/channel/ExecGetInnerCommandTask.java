/*
 * Sends one command string through remoteService.execGetInnerCommand when run and hands the
 * returned string to the callback. A non-null callback always fires and receives null if
 * remoteService is null or the call throws RemoteException, so a failure looks the same as a null
 * reply.
 */
package com.music.channel;

import android.os.RemoteException;

class ExecGetInnerCommandTask implements Runnable {
    final MiSoundManager.StringCallback callback;
    final String command;
    final MiSoundManager controller;
    ExecGetInnerCommandTask(final MiSoundManager controller, final String command, final MiSoundManager.StringCallback callback) {
        this.controller = controller;
        this.command = command;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        String result = null;
        if (this.controller.remoteService != null) {
            try {
                result = this.controller.remoteService.execGetInnerCommand(this.command);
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
