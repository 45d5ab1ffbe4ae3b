/*
 * Turns the remote playing-state string into a yes-or-no answer when run and passes it to the
 * optional callback as a FlagMessage.
 */
package com.music.channel;

import android.os.RemoteException;

import com.music.channel.data.aidl.FlagMessage;

class GetPlayingStateFlagTask implements Runnable {

    final MiSoundManager.DataCallback callback;
    final MiSoundManager service;
    
    GetPlayingStateFlagTask(MiSoundManager service, MiSoundManager.DataCallback callback) {
        this.service = service;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        // A non-null FlagMessage is always sent, and it stays inactive when the interface is null
        // or a RemoteException occurs.
        FlagMessage flag = new FlagMessage();
        flag.active = false;
        if (service.remoteService != null) {
            try {
                String playingState = service.remoteService.getPlayingState();
                // Only PLAYING and TRANSITIONING set the flag. PAUSED_PLAYBACK, STOPPED, null and
                // any other value leave it false.
                if (playingState != null && (ChannelConstants.STATE_PLAYING.equals(playingState) || ChannelConstants.STATE_TRANSITIONING.equals(playingState))) {
                    flag.active = true;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (callback != null) {
            callback.onCallback(flag);
        }
    }
}
