/*
 * Shows the result of the hardware version comparison on the upgrade screen. With an upgrade it
 * reveals the hardware marker, records totalValue 3 and turns the button into 'upgrade now'.
 * Without one it hides the marker and records totalValue 2. Both values are written under the
 * owner's lock, which the software check also uses, so the two results combine without a race on
 * the fields.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.ViewFinder;

class HardwareUpgradeUiTask implements Runnable {
    final VersionCompareRunnable outer;
    /**
     * Comparison result supplied by the creating VersionCompareRunnable.
     */
    final boolean hasUpgrade;
    
    HardwareUpgradeUiTask(VersionCompareRunnable vcr, boolean hasUpgrade) {
        this.outer = vcr;
        this.hasUpgrade = hasUpgrade;
    }

    @Override
    public void run() {
        if (this.outer.callback.parent.owner.rootView != null) {
            // Ignore results that belong to an older check request
            if (this.outer.callback.parent.requestId == this.outer.callback.parent.owner.lastCheckTime) {
                if (this.hasUpgrade) {
                    ViewFinder.$(this.outer.callback.parent.owner.rootView, R.id.hardware_has_upgrade).show();
                    synchronized (this.outer.callback.parent.owner.lock) {
                        this.outer.callback.parent.owner.totalValue = 3;
                    }
                    ViewFinder.$(this.outer.callback.parent.owner.rootView, R.id.btn_check_upgrade).setText(this.outer.callback.parent.owner.context.getText(R.string.upgrade_now));
                    ViewFinder.$(this.outer.callback.parent.owner.rootView, R.id.btn_check_upgrade).setBackgroundResource(R.drawable.btn_highlight_selector);
                    ViewFinder.$(this.outer.callback.parent.owner.rootView, R.id.btn_check_upgrade).setTag(UpgradeHelper.UpdateButtonState.UPDATE_NOW);
                    return;
                }
                ViewFinder.$(this.outer.callback.parent.owner.rootView, R.id.hardware_has_upgrade).gone();
                synchronized (this.outer.callback.parent.owner.lock) {
                    this.outer.callback.parent.owner.totalValue = 2;
                    // Example: progressValue 2 (software current) brings the toast and the
                    // CHECK_UPDATE tag, while 0 or 3 leave both the toast and the button alone.
                    if (this.outer.callback.parent.owner.progressValue != 0 && this.outer.callback.parent.owner.progressValue != 3) {
                        if (this.outer.callback.parent.autoCheck) {
                            RootScreen.getInstance().showToast((int)R.string.the_software_and_hardware_is_the_newest, true);
                        }
                        ViewFinder.$(this.outer.callback.parent.owner.rootView, R.id.btn_check_upgrade).setTag(UpgradeHelper.UpdateButtonState.CHECK_UPDATE);
                    }
                }
            }
        }
    }
}
