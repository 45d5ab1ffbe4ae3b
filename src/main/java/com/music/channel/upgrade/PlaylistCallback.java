/*
 * Carries the requestTime of one load. When the manager replies, the progress bar is hidden at
 * once and the result is handed to a PlaylistLoadedTask through the page's run.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.ui.RootScreen;

class PlaylistCallback implements MiSoundManager.DataCallback {
    final AlarmChannelSelectPage outer;
    final long requestTime;

    PlaylistCallback(AlarmChannelSelectPage outer, long requestTime) {
        this.outer = outer;
        this.requestTime = requestTime;
    }

    @Override
    public void onCallback(AidlMessage result) {
        // The bar is hidden even for stale replies, which PlaylistLoadedTask later ignores.
        RootScreen.getInstance().hideProgressBar();
        outer.run(new PlaylistLoadedTask(PlaylistCallback.this, result));
    }
}
