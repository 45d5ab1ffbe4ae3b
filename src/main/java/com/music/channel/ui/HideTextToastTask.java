/*
 * Runnable that hides the shared toast view on the RootScreen of the given ShowTextToastTask,
 * which schedules it one second after showing the message.
 */
package com.music.channel.ui;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

final class HideTextToastTask implements Runnable {
    final ShowTextToastTask task;
    
    HideTextToastTask(ShowTextToastTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ViewFinder.$(task.screen.rootView, R.id.toast).gone();
    }
    
}
