/*
 * Runnable that puts a literal message and an ok or warning icon into the root screen's shared
 * toast, shows it, and schedules a HideTextToastTask one second later.
 */
package com.music.channel.ui;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

final class ShowTextToastTask implements Runnable {
    final RootScreen screen;
    final String message;
    final boolean isError;
    
    ShowTextToastTask(RootScreen s, String m, boolean flag) {
        screen = s;
        message = m;
        isError = flag;
    }

    @Override
    public void run() {
        // Context is not checked here because the message is already a string; if the screen is
        // not showing, no hide is scheduled.
        if (screen.isShowing() && screen.rootView != null) {
            ViewFinder.$(screen.rootView, R.id.toast_msg).setText(message);
            if (isError) {
                ViewFinder.$(screen.rootView, R.id.toast_icon).setImageResource(R.drawable.toast_ic_warning);
            } else {
                ViewFinder.$(screen.rootView, R.id.toast_icon).setImageResource(R.drawable.toast_ic_ok);
            }
            ViewFinder.$(screen.rootView, R.id.toast).show();
            // The hide runs 1000 ms after the toast is shown and reaches the screen through this
            // task.
            screen.runDelayed(new HideTextToastTask(this), 1000L);
        }
    }
    
}
