/*
 * Receives play-state changes from MiSoundManager and hands each one, wrapped in a
 * PlayStateUpdateRunnable, to the page's run method.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class PlayStateChangeForwarder implements MiSoundManager.PlayStateListener {
        final ShareStoragePage owner;

        PlayStateChangeForwarder(ShareStoragePage shareStoragePage){
            owner = shareStoragePage;
        }

        @Override
        public void onPlayStateChanged(PlayState playState){
            owner.run(new PlayStateUpdateRunnable(this, playState));
        }
}
