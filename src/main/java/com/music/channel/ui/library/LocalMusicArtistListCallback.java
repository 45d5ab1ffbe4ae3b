/*
 * Handles the artist list reply from MiSoundManager. The message's artists are passed to the
 * panel's addArtists, and then a completion task is queued through owner.run.
 */
package com.music.channel.ui.library;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.ArtistList;

class LocalMusicArtistListCallback implements MiSoundManager.DataCallback {

    final LocalMusicPanel owner;

    LocalMusicArtistListCallback(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    /**
     * Completion is reported even for a null message, so singerListView's refresh state always
     * ends.
     */
    @Override
    public void onCallback(AidlMessage aidlMessage) {
        if (aidlMessage != null)
        {
            // The cast assumes that any non-null message arriving here is an ArtistList.
            ArtistList artistList = (ArtistList)aidlMessage;
            owner.addArtists(artistList.artists);
        }
        owner.run(new ArtistCallbackRefreshTask(this));
    }
}
