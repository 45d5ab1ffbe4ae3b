/*
 * Receives playback progress from MiSoundManager and passes url, position and duration to the base
 * class. The row update is deferred by giving a PlayProgressUpdater to the page's run method.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;

class PlayProgressListener extends MiSoundManager.PlayingProgressListener {

    final PhoneStoragePage owner;

    PlayProgressListener(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayingProgress(String url, int position, int duration,
                                  String songId, String songTitle) {
        super.onPlayingProgress(url, position, duration);
        owner.run(new PlayProgressUpdater(this, position, duration));
    }
}
