/*
 * Sends a URI and its metadata string to setAVTransportURI on the remote interface when run, then
 * notifies the optional callback.
 */
package com.music.channel;

import android.os.RemoteException;

class SetAvTransportUriTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final String metadata;
    final MiSoundManager service;
    final String uri;
    
    SetAvTransportUriTask(MiSoundManager service, String uri, String metadata, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.uri = uri;
        this.metadata = metadata;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        if (service.remoteService != null) {
            try {
                service.remoteService.setAVTransportURI(uri, metadata);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Invoked with null whether or not the remote call ran or succeeded, so it signals only
        // that the task finished, not that the call succeeded.
        if (callback != null) {
            callback.onCallback(null);
        }
    }
}
