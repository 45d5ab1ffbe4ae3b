/*
 * Forwards each player state change to the search page by wrapping it in a PlayStateHandler and
 * passing that to the page's run method.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.PlayState;

class SearchPlayStateListener implements MiSoundManager.PlayStateListener {
    final SearchPage owner;

    SearchPlayStateListener(SearchPage searchPage) {
        this.owner = searchPage;
    }

    @Override
    public void onPlayStateChanged(PlayState state) {
        this.owner.run(new PlayStateHandler(this, state));
    }
}
