/*
 * After a failed download, restores the upgrade screen to its 'upgrade now' state so the user can
 * start again. It hides the progress bar and percent text, clears the status message, re-enables
 * the button with tag UPDATE_NOW and shows the software upgrade marker. Unlike
 * DownloadCompleteTask it opens no dialog and leaves the button's text color as it was.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class DownloadErrorTask implements Runnable {
    final DownloadCallback callback;
    
    DownloadErrorTask(DownloadCallback downloadCallback) {
    	callback = downloadCallback;
    }
    
    @Override
    public void run() {
    	callback.owner.softwareProgressLine.setVisibility(View.GONE);
        ViewFinder.$(callback.owner.rootView, R.id.btn_check_upgrade).setText(callback.owner.context.getText(R.string.upgrade_now));
        ViewFinder.$(callback.owner.rootView, R.id.btn_check_upgrade).setBackgroundResource(R.drawable.btn_highlight_selector);
        ViewFinder.$(callback.owner.rootView, R.id.btn_check_upgrade).setTag(UpgradeHelper.UpdateButtonState.UPDATE_NOW);
        ViewFinder.$(callback.owner.rootView, R.id.btn_check_upgrade).setEnabled(true);        
        ViewFinder.$(callback.owner.rootView, R.id.upgrade_state_message).setText("");
        ViewFinder.$(callback.owner.rootView, R.id.software_upgrade_percent).gone();
        ViewFinder.$(callback.owner.rootView, R.id.software_has_upgrade).show();
    }
}
