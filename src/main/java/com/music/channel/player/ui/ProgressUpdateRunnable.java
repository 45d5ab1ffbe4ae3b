/*
 * Runnable that moves the panel's volume seek bar to a stored progress value.
 */
package com.music.channel.player.ui;

class ProgressUpdateRunnable implements Runnable {
    final VolumeCallback callback;
    final long progress;

    ProgressUpdateRunnable(VolumeCallback source, long prog) {
        this.callback = source;
        this.progress = prog;
    }

    @Override
    public void run() {
        // Nothing happens while the panel has no volume seek bar.
        if (this.callback.panel.volumeSeekBar != null) {
            // The long value is cast down to int for the seek bar.
            this.callback.panel.volumeSeekBar.setProgress((int) this.progress);
        }
    }
}
