/*
 * Runs after a download finishes. It hides the progress bar and restores the upgrade button to its
 * 'upgrade now' state, then tries to open the system package installer on the APK. If the MD5
 * check failed, no path came back, or the installer cannot be started, it shows a warning dialog
 * instead. The dialog's retry button re-clicks the upgrade button through RetryDownloadListener,
 * and its dismiss button only hides the menu.
 */
package com.music.channel.upgrade;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.DialogMenu;
import com.music.channel.utils.ViewFinder;

import java.io.File;

class DownloadCompleteTask implements Runnable {
    final DownloadCallback callback;
    final String filePath;
    /**
     * False when the file's hash differed from upgradeState.md5, or when a hash was expected but
     * no path arrived.
     */
    final boolean md5Matched;
    
    DownloadCompleteTask(DownloadCallback downloadCallback, String filePath, boolean md5Matched) {
        this.callback = downloadCallback;
        this.filePath = filePath;
        this.md5Matched = md5Matched;
    }

    @Override
    public void run() {
        // The button is restored whatever the outcome, so a retry from the dialog finds it enabled
        // and tagged UPDATE_NOW.
        this.callback.owner.softwareProgressLine.setVisibility(View.GONE);
        ViewFinder.$(this.callback.owner.rootView, R.id.btn_check_upgrade).setText(this.callback.owner.context.getText(R.string.upgrade_now));
        ViewFinder.$(this.callback.owner.rootView, R.id.btn_check_upgrade).setBackgroundResource(R.drawable.btn_highlight_selector);
        ViewFinder.$(this.callback.owner.rootView, R.id.btn_check_upgrade).setTag(UpgradeHelper.UpdateButtonState.UPDATE_NOW);
        ViewFinder.$(this.callback.owner.rootView, R.id.btn_check_upgrade).setEnabled(true);
        ViewFinder.$(this.callback.owner.rootView, R.id.btn_check_upgrade).setTextColor(0xFFFFFFFF);
        ViewFinder.$(this.callback.owner.rootView, R.id.upgrade_state_message).setText("");
        ViewFinder.$(this.callback.owner.rootView, R.id.software_upgrade_percent).gone();
        ViewFinder.$(this.callback.owner.rootView, R.id.software_has_upgrade).show();
        // A matched MD5 is not enough on its own: the file must also exist, be a regular file and
        // be non-empty; otherwise nothing further happens and no dialog appears.
        if (this.filePath != null && this.md5Matched) {
            Intent intent = new Intent("android.intent.action.VIEW");
            File file = new File(this.filePath);
            if (file != null && file.exists() && file.isFile() && file.length() > 0) {
                intent.setDataAndType(Uri.parse("file://" + this.filePath), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception from startActivity, such as no activity accepting the intent, is
                // turned into the installer-failure dialog.
                try {
                    this.callback.owner.context.startActivity(intent);
                } catch (Exception e) {
                    MenuScreen.getInstance().showMenuLayer();
                    MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DIALOG, true);
                    DialogMenu.getInstance().set(this.callback.owner.context.getString(R.string.prompt), R.drawable.warning, this.callback.owner.context.getString(R.string.open_installer_failed), this.callback.owner.context.getString(R.string.download_again), new RetryDownloadListener(this), this.callback.owner.context.getString(R.string.dismiss), new DismissDialogListener(this));
                }
            }
        } else {
            MenuScreen.getInstance().showMenuLayer();
            MenuScreen.getInstance().switchChildUI(MenuScreen.CHILD_ID_MENU_FOR_DIALOG, true);
            DialogMenu.getInstance().set(this.callback.owner.context.getString(R.string.prompt), R.drawable.warning, this.callback.owner.context.getString(R.string.check_file_md5_error), this.callback.owner.context.getString(R.string.download_again), new RetryDownloadListener(this), this.callback.owner.context.getString(R.string.dismiss), new DismissDialogListener(this));
        }
    }
}
