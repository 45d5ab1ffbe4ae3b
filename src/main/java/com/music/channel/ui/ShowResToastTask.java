/*
 * Runnable that fills the root screen's shared toast with a string resource and an ok or warning
 * icon, shows it, and schedules a HideResToastTask one second later.
 */
package com.music.channel.ui;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

final class ShowResToastTask implements Runnable {
    final RootScreen screen;
    final int resId;
    final boolean isError;
    
    ShowResToastTask(RootScreen s, int id, boolean flag) {
        screen = s;
        resId = id;
        isError = flag;
    }

    @Override
    public void run() {
        // If the screen is not showing or lacks a context or root view, the whole step is skipped,
        // so no hide is scheduled either.
        if (screen.isShowing() && screen.context != null && screen.rootView != null) {
            ViewFinder.$(screen.rootView, R.id.toast_msg).setText(screen.context.getString(resId));
            // isError true picks the warning icon and false picks the ok icon.
            if (isError) {
                ViewFinder.$(screen.rootView, R.id.toast_icon).setImageResource(R.drawable.toast_ic_warning);
            } else {
                ViewFinder.$(screen.rootView, R.id.toast_icon).setImageResource(R.drawable.toast_ic_ok);
            }
            ViewFinder.$(screen.rootView, R.id.toast).show();
            // The hide runs 1000 ms later and reaches the screen through this task.
            screen.runDelayed(new HideResToastTask(this), 1000L);
        }
    }
    
}
