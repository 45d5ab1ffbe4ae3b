/*
 * Passes each playback progress report to the superclass. It then hands the panel's run a
 * ProgressUpdateTask carrying the same progress and total, which draws them on the selected row.
 */
package com.music.channel.radio.search;

import com.music.channel.MiSoundManager;

class RadioProgressListener extends MiSoundManager.PlayingProgressListener {
    final RadioDetailPanel panel;

    RadioProgressListener(RadioDetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPlayingProgress(String whichDevice, final int progress, final int total, String songCP, String option) {
        super.onPlayingProgress(whichDevice, progress, total);

        panel.run(new ProgressUpdateTask(RadioProgressListener.this, progress, total));
    }
}
