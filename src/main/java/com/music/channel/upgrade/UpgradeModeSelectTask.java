/*
 * Maps an upgrade mode string to its radio button in the version type dialog. Each of 'normal',
 * 'force', 'force_recovery' and 'force_normal' checks one option, and any other string leaves the
 * selection as it was. VersionConfirmListener writes these same four strings back when the dialog
 * is confirmed.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class UpgradeModeSelectTask implements Runnable {
    final UpgradeModeCallback parent;
    final String mode;
    
    UpgradeModeSelectTask(UpgradeModeCallback modeCallback, String mode) {
        this.parent = modeCallback;
        this.mode = mode;
    }

    @Override
    public void run() {
        if ("normal".equals(this.mode)) {
            ViewFinder.$(this.parent.view, R.id.upgrade_normal).setChecked(true);
        } else if ("force".equals(this.mode)) {
            ViewFinder.$(this.parent.view, R.id.upgrade_force_all).setChecked(true);
        } else if ("force_recovery".equals(this.mode)) {
            ViewFinder.$(this.parent.view, R.id.upgrade_force_recovery_only).setChecked(true);
        } else if ("force_normal".equals(this.mode)) {
            ViewFinder.$(this.parent.view, R.id.upgrade_force_normal_only).setChecked(true);
        }
    }
}
