/*
 * Runnable that hides the shared toast view on the RootScreen of the given ShowResToastTask; that
 * task schedules it one second after showing.
 */
package com.music.channel.ui;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

final class HideResToastTask implements Runnable {
    final ShowResToastTask task;
    
    HideResToastTask(ShowResToastTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ViewFinder.$(task.screen.rootView, R.id.toast).gone();
    }
    
}
