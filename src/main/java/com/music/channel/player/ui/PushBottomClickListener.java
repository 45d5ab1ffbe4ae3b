/*
 * Click listener that starts the panel's push-out animation on its animated container.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class PushBottomClickListener implements View.OnClickListener {
    final PlayerPanel panel;

    PushBottomClickListener(PlayerPanel source) {
        this.panel = source;
    }

    @Override
    public void onClick(View v) {
        // The isClosing flag stays set after the first click, so further clicks cannot restart the
        // animation while it is under way.
        if (!this.panel.isClosing) {
            this.panel.isClosing = true;
            ViewFinder.$(this.panel.rootView, R.id.animation_push_bottom_in_out).startAnimation(this.panel.pushBottomOutAnim);
        }
    }
}
