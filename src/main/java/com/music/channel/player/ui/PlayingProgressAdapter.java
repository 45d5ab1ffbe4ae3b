/*
 * Receives playback progress from MiSoundManager and runs a ProgressUpdateTask through the bar
 * page with only the offset and max count; the audio id, channel info and group id are not used.
 */
package com.music.channel.player.ui;

import com.music.channel.MiSoundManager;

class PlayingProgressAdapter implements MiSoundManager.PlayingProgressCallback {
    final PlayingBarPage page;

    PlayingProgressAdapter(PlayingBarPage page) {
        this.page = page;
    }

    @Override
    public void onPlayingProgress(String audioId, int offset, int maxCount, String channelInfo, String groupId) {
        this.page.run(new ProgressUpdateTask(this, offset, maxCount));
    }
}
