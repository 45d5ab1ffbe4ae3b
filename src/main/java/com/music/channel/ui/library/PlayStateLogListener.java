/*
 * Serves AlbumDetailPage rather than ShareStoragePage, the only class in this group tied to that
 * page.
 */
package com.music.channel.ui.library;

import android.util.Log;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

/**
 * Logs each play-state change of AlbumDetailPage, then passes it to AlbumDetailPlayStateUpdateTask through
 * run.
 */
class PlayStateLogListener implements MiSoundManager.PlayStateListener {
        final AlbumDetailPage owner;

    PlayStateLogListener(AlbumDetailPage that){
            this.owner = that;
    }

    @Override
    public void onPlayStateChanged(PlayState pState){
            Log.i(AlbumDetailPage.TAG, "AlbumDetail4Music=====transport=" 
            + pState.transport + ",playState=" + pState.transportState);

        // The state object is passed on unchanged, so the task sees the same values that were just
        // logged.
        owner.run(new AlbumDetailPlayStateUpdateTask(this, pState));
    }
}
