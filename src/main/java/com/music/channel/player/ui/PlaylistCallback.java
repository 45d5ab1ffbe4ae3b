/*
 * Data callback that receives the reply to an add-to-playlist request and hands it to an
 * AddMusicResultRunnable run through RootScreen, together with this callback.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.ui.RootScreen;

class PlaylistCallback implements MiSoundManager.DataCallback {
    /**
     * The listener, index and playlist are kept only for the result runnable to read.
     */
    final AddToPlaylistClickListener listener;
    final int index;
    final Playlist playlist;

    PlaylistCallback(AddToPlaylistClickListener source, int index, Playlist data) {
        this.listener = source;
        this.index = index;
        this.playlist = data;
    }

    @Override
    public void onCallback(AidlMessage msg) {
        RootScreen.getInstance().run(new AddMusicResultRunnable(this, msg));
    }
}
