/*
 * Forwards each play-state change to the result page by wrapping it in a PlayStateRunnable and
 * handing that to page.run.
 */
package com.music.channel.radio.search;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class PlayStateChangeHandler implements MiSoundManager.PlayStateListener {
    final SearchResultPage page;

    PlayStateChangeHandler(SearchResultPage page) {
        this.page = page;
    }

    public void onPlayStateChanged(PlayState playstate) {
        page.run(new PlayStateRunnable(this, playstate));
    }
}
