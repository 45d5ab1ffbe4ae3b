/*
 * A click listener set on the whole rename page; clicking that page runs no action.
 */
package com.music.channel.menu;

import android.view.View;

/**
 * 点击事件监听器
 */
class BackgroundClickListener implements View.OnClickListener {
    final RenameSoundDeviceMenu owner;

    BackgroundClickListener(RenameSoundDeviceMenu owner) {
        super();
        this.owner = owner;

    }

    @Override
    public void onClick(View v) {
    }
}
