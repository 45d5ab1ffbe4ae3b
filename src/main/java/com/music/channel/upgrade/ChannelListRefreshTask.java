/*
 * Reloads the ring list from scratch on the page's run. The list is reset to the default ring
 * entry alone, the progress bar is shown, and loading restarts at index 0 with a new requestTime,
 * so replies to earlier requests are ignored.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.ui.RootScreen;

class ChannelListRefreshTask implements Runnable {
    final ChannelListChangedListener listener;

    ChannelListRefreshTask(ChannelListChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.outer.playlists.clear();
        Playlist alarmPlaylist = new Playlist();
        alarmPlaylist.title = "x-mi://sys/alarm?id=1";
        alarmPlaylist.path = listener.outer.context.getString(R.string.default_ring);
        alarmPlaylist.description = "alarm";
        listener.outer.playlists.add(alarmPlaylist);

        // PlaylistCallback hides this bar when the reply arrives.
        RootScreen.getInstance().showProgressBar();
        listener.outer.requestTime = System.currentTimeMillis();
        listener.outer.loadPlaylists(0, listener.outer.requestTime);
    }
}
