/*
 * Scrolls the music list so the given position sits 119 dip below the top, converted to pixels for
 * the screen's density.
 */
package com.music.channel.player.ui;

import com.music.channel.utils.DisplayUtils;

class ScrollToIndexRunnable implements Runnable {
    final PlayerPanel panel;
    final int position;

    ScrollToIndexRunnable(PlayerPanel source, int position) {
        this.panel = source;
        this.position = position;
    }

    @Override
    public void run() {
        panel.musicListView.setSelectionFromTop(position, DisplayUtils.dip2px(panel.context, 119.0f));
    }
}
