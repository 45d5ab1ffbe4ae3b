/*
 * Receives change notifications for a single playlist on the ring selection page and, when a
 * playlist is given, queues a ChannelChangedTask through the page's run to apply it; null results
 * are dropped.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Playlist;

class ChannelChangedListener implements MiSoundManager.ChannelListener {
    final AlarmChannelSelectPage outer;

    ChannelChangedListener(AlarmChannelSelectPage outer) {
        this.outer = outer;
    }

    @Override
    public void onChannelChanged(long guid, final Playlist result) {
        if (result != null) {
            outer.run(new ChannelChangedTask(ChannelChangedListener.this, result));
        }
    }
}
