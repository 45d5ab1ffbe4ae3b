/*
 * Retry button of the download warning dialog: it hides the menu layer and simulates a click on
 * the upgrade button, which DownloadCompleteTask left enabled and tagged UPDATE_NOW.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MenuScreen;
import com.music.channel.utils.ViewFinder;

class RetryDownloadListener implements View.OnClickListener {
    final DownloadCompleteTask task;
    
    RetryDownloadListener(DownloadCompleteTask completeTask) {
        this.task = completeTask;
    }

    @Override
    public void onClick(View v) {
        MenuScreen.getInstance().hideMenuLayer();
        ViewFinder.$(this.task.callback.owner.rootView, R.id.btn_check_upgrade).performClick();
    }
}
