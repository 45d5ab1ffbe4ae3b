package com.music.channel.player.ui;

/**
 * Passes the received text to setPlayModeView when run.
 */
class SongNameUpdateRunnable implements Runnable {
    final SongChangeCallback callback;
    final String text;

    SongNameUpdateRunnable(SongChangeCallback source, String str) {
        this.callback = source;
        this.text = str;
    }

    @Override
    public void run() {
        this.callback.panel.setPlayModeView(this.text);
    }
}
