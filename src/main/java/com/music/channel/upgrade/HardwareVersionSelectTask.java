/*
 * Checks the radio button for the device's reported hardware channel, which is 'devel', 'test' or
 * 'release', in the version type dialog view. Any other value leaves the selection unchanged.
 * HardwareVersionTypeCallback posts it through RootScreen.run.
 */
package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.utils.ViewFinder;

class HardwareVersionSelectTask implements Runnable {
    final HardwareVersionTypeCallback parent;
    final String value;
    
    HardwareVersionSelectTask(HardwareVersionTypeCallback versionCallback, String value) {
        this.parent = versionCallback;
        this.value = value;
    }

    @Override
    public void run() {
        if ("devel".equals(this.value)) {
            ViewFinder.$(this.parent.view, R.id.hardware_version_develop).setChecked(true);
        } else if ("test".equals(this.value)) {
            ViewFinder.$(this.parent.view, R.id.hardware_version_test).setChecked(true);
        } else if ("release".equals(this.value)) {
            ViewFinder.$(this.parent.view, R.id.hardware_version_release).setChecked(true);
        }
    }
}
