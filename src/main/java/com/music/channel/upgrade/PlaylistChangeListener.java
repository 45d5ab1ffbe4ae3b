/*
 * Forwards channel-change events to RingSelectPage by running a PlaylistUpdateTask with the new
 * playlist; the channel id is ignored.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Playlist;

class PlaylistChangeListener implements MiSoundManager.ChannelListener {
    final RingSelectPage page;

    PlaylistChangeListener(RingSelectPage page) {
        this.page = page;
    }

    @Override
    public void onChannelChanged(long id, Playlist pl) {
        page.run(new PlaylistUpdateTask(this, pl));
    }
}
