/*
 * Dismiss button of the download warning dialog; it only hides the menu layer and leaves the
 * upgrade button as DownloadCompleteTask set it.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.ui.MenuScreen;

class DismissDialogListener implements View.OnClickListener {
    final DownloadCompleteTask task;
    
    DismissDialogListener(DownloadCompleteTask completeTask) {
        this.task = completeTask;
    }

    @Override
    public void onClick(View v) {
        MenuScreen.getInstance().hideMenuLayer();
    }
}
