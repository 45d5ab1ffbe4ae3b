/*
 * Fire-and-forget counterpart of ExecGetInnerCommandTask: when run, passes a command and its
 * argument to remoteService.execInnerCommand and discards any outcome. With no remote service the
 * call is skipped; a RemoteException is printed and swallowed.
 */
package com.music.channel;

import android.os.RemoteException;

class ExecInnerCommandTask implements Runnable {
    final String argument;
    final String command;
    final MiSoundManager controller;
    ExecInnerCommandTask(final MiSoundManager controller, final String command, final String argument) {
        this.controller = controller;
        this.command = command;
        this.argument = argument;
    }
    
    @Override
    public void run() {
        if (this.controller.remoteService != null) {
            try {
                this.controller.remoteService.execInnerCommand(this.command, this.argument);
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
