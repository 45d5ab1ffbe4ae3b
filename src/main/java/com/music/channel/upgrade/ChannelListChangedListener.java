/*
 * Turns a change of the whole channel list into a ChannelListRefreshTask, queued through the
 * page's run, which reloads the list from the first page.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;

class ChannelListChangedListener implements MiSoundManager.ChannelListListener {
    final AlarmChannelSelectPage outer;

    ChannelListChangedListener(AlarmChannelSelectPage outer) {
        this.outer = outer;
    }

    @Override
    public void onChannelListChanged(long guid) {
        outer.run(new ChannelListRefreshTask(ChannelListChangedListener.this));
    }
}
