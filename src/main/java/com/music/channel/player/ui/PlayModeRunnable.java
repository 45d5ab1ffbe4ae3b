/*
 * When run, applies a play-mode name to the panel through setPlayModeView.
 */
package com.music.channel.player.ui;

class PlayModeRunnable implements Runnable {
    final PlayerPanel panel;
    final String name;

    PlayModeRunnable(PlayerPanel source, String name) {
        this.panel = source;
        this.name = name;
    }

    @Override
    public void run() {
        panel.setPlayModeView(name);
    }
}
