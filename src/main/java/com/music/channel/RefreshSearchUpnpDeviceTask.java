/*
 * When run, asks the controller's remoteService to refresh its UPnP device search; nothing is
 * returned, a null service skips the call and a RemoteException is only printed.
 */
package com.music.channel;

import android.os.RemoteException;

class RefreshSearchUpnpDeviceTask implements Runnable {
    final MiSoundManager controller;
    RefreshSearchUpnpDeviceTask(final MiSoundManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (this.controller.remoteService != null) {
            try {
                this.controller.remoteService.refreshSearchUpnpDevice();
            }
            catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
