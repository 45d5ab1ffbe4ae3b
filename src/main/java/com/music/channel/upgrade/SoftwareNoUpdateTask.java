/*
 * Records on the UI that the device check found no upgrade. For the current request only, it hides
 * the hardware marker and sets totalValue 2 under the owner's lock. If the software check has
 * already reported a value other than 0 or 3, it resets the button to CHECK_UPDATE. When autoCheck
 * is set it also shows the 'software is newest' toast.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.ViewFinder;

class SoftwareNoUpdateTask implements Runnable {
    final DeviceCheckCallback owner;
    
    SoftwareNoUpdateTask(DeviceCheckCallback callback) {
        this.owner = callback;
    }

    @Override
    public void run() {
        if (this.owner.owner.rootView != null) {
            if (this.owner.requestId == this.owner.owner.lastCheckTime) {
                ViewFinder.$(this.owner.owner.rootView, R.id.hardware_has_upgrade).gone();
                synchronized (this.owner.owner.lock) {
                    this.owner.owner.totalValue = 2;
                    if (this.owner.owner.progressValue != 0 && this.owner.owner.progressValue != 3) {
                        if (this.owner.autoCheck) {
                            RootScreen.getInstance().showToast((int)R.string.the_software_is_the_newest, true);
                        }
                        ViewFinder.$(this.owner.owner.rootView, R.id.btn_check_upgrade).setTag(UpgradeHelper.UpdateButtonState.CHECK_UPDATE);
                    }
                }
            }
        }
    }
}
