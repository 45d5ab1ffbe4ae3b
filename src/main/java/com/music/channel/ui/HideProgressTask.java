/*
 * Runnable that stops the spinner and hides the progress bar on the root screen, undoing what
 * ShowProgressTask starts.
 */
package com.music.channel.ui;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

final class HideProgressTask implements Runnable {
    final RootScreen root;
    
    HideProgressTask(RootScreen r) {
        root = r;
    }

    @Override
    public void run() {
        // When rootView is null the task does nothing.
        if (root.rootView != null) {
            // 停止菊谱转动
            ViewFinder.$(root.rootView, R.id.loading_progress).clearAnimation();
            // The rotation is cleared first because hiding the bar alone would leave the animation
            // attached to loading_progress.
            ViewFinder.$(root.rootView, R.id.proress_bar).gone();
        }
    }
    
}
