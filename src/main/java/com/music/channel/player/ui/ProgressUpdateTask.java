/*
 * Applies one progress report: it sets the position and duration on the bar's progress line, if
 * the line exists, and passes the same two values to ChannelAudioPage when that page is showing.
 */
package com.music.channel.player.ui;

import com.music.channel.audiolist.edit.ChannelAudioPage;

class ProgressUpdateTask implements Runnable {
    final PlayingProgressAdapter listener;
    /**
     * position is the offset and duration is the max count passed on by PlayingProgressAdapter.
     */
    final int position;
    final int duration;

    ProgressUpdateTask(PlayingProgressAdapter listener, int position, int duration) {
        this.listener = listener;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void run() {
        // progressLine is null before onInitialize, so reports that arrive earlier skip the bar.
        if (this.listener.page.progressLine != null) {
            this.listener.page.progressLine.setBoth(this.position, this.duration);
        }

        if (ChannelAudioPage.getInstance().isShowing()) {
            ChannelAudioPage.getInstance().updateProgress(this.position, this.duration);
        }
    }
}
