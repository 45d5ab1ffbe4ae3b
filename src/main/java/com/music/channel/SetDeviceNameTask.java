/*
 * Runnable that sends a new sound device name to the remote service, with no callback. An unbound
 * service makes it a no-op, and a RemoteException is only printed.
 */
package com.music.channel;

import android.os.RemoteException;

class SetDeviceNameTask implements Runnable {
    final MiSoundManager manager;
    final String deviceName;

    SetDeviceNameTask(MiSoundManager manager, String deviceName) {
        super();
        this.manager = manager;
        this.deviceName = deviceName;
    }

    public void run() {
        if(manager.remoteService != null) {
            try {
                manager.remoteService.setSoundDeviceName(this.deviceName);
            }
            catch(RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
