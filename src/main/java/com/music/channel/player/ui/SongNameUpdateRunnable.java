/*
 * Runnable that passes its stored text to the panel's setPlayModeView.
 */
package com.music.channel.player.ui;

class SongNameUpdateRunnable implements Runnable {
    final PlayModeCallback callback;
    final String text;

    SongNameUpdateRunnable(PlayModeCallback source, String str) {
        this.callback = source;
        this.text = str;
    }

    @Override
    public void run() {
        this.callback.panel.setPlayModeView(this.text);
    }
}
