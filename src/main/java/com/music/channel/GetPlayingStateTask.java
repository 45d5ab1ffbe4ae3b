/*
 * Passes the raw playing-state string from the remote interface to the optional StringCallback
 * when run. ChannelConstants lists state names such as PLAYING and STOPPED.
 */
package com.music.channel;

import android.os.RemoteException;

class GetPlayingStateTask implements Runnable {

    final MiSoundManager.StringCallback callback;
    final MiSoundManager service;
    
    GetPlayingStateTask(MiSoundManager service, MiSoundManager.StringCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // Delivered as null when the remote interface is null or the call throws RemoteException.
        String playingState = null;
        if (service.remoteService != null) {
            try {
                playingState = service.remoteService.getPlayingState();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(playingState);
        }
    }
}
