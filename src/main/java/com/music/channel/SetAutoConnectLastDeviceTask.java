/*
 * Passes the stored boolean to setAutoConnectLastDevice on the remote interface when run. It skips
 * the call if the interface is null, only prints a RemoteException and reports nothing back.
 */
package com.music.channel;

import android.os.RemoteException;

class SetAutoConnectLastDeviceTask implements Runnable {

    final MiSoundManager service;
    final boolean notification;
    
    SetAutoConnectLastDeviceTask(MiSoundManager service, boolean notification) {
        this.service = service;
        this.notification = notification;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null) {
            try {
                service.remoteService.setAutoConnectLastDevice(notification);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
