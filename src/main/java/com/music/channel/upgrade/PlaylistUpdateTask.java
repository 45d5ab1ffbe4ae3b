/*
 * Reacts to a channel change on the ring selection page. If the new playlist has the same title as
 * the page's playlist, its metadata is copied onto the page's playlist object. Whenever both
 * playlists are non-null, the loaded audios are then cleared and reloaded from offset 0.
 */
package com.music.channel.upgrade;

import com.music.channel.data.Playlist;
import com.music.channel.ui.RootScreen;

class PlaylistUpdateTask implements Runnable {
    final PlaylistChangeListener listener;
    final Playlist playlist;

    PlaylistUpdateTask(PlaylistChangeListener listener, Playlist playlist) {
        this.listener = listener;
        this.playlist = playlist;
    }

    @Override
    public void run() {
        if ((playlist != null) && (listener.page.playlist != null)) {
            // The title serves as the identity test. A playlist with a different title leaves the
            // page's metadata alone, but the list below is still cleared and reloaded for the
            // page's own title.
            if ((listener.page.playlist.title != null) && listener.page.playlist.title.equals(playlist.title)) {
                listener.page.playlist.cover = playlist.cover;
                listener.page.playlist.ownerName = playlist.ownerName;
                listener.page.playlist.owner = playlist.owner;
                listener.page.playlist.subtitle = playlist.subtitle;
                listener.page.playlist.path = playlist.path;
                listener.page.playlist.description = playlist.description;
                listener.page.playlist.type3 = playlist.type3;
                listener.page.playlist.description = playlist.description;
                listener.page.playlist.createTime = playlist.createTime;
            }

            listener.page.audios.clear();

            if ((listener.page.playlist != null) && (listener.page.playlist.title != null)) {
                RootScreen.getInstance().showProgressBar();
                // Storing a new requestTime makes replies to any earlier request fail the check in
                // AudioListUpdateTask, so stale pages do not mix into the new list.
                listener.page.requestTime = System.currentTimeMillis();
                listener.page.loadAudios(listener.page.playlist.title, 0, listener.page.requestTime);
            }
        }
    }
}
