/*
 * OK handler of the version type dialog that writes back its three radio groups. The software
 * channel goes to the app through VersionType, and the device's update channel and update mode go
 * through MiSoundManager. Each group is read top down, so only its first checked option counts,
 * and with none checked that setting is left untouched. It then refreshes the upgrade screen with
 * onShow(true) and passes null to setUpgradeState.
 */
package com.music.channel.upgrade;

import android.content.DialogInterface;
import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.VersionType;
import com.music.channel.utils.ViewFinder;

class VersionConfirmListener implements DialogInterface.OnClickListener {
    final UpgradeHelper owner;
    final View view;
    
    VersionConfirmListener(UpgradeHelper helper, View v) {
        this.owner = helper;
        this.view = v;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ViewFinder.$(this.view, R.id.software_version_develop).isChecked()) {
            VersionType.setVersionType(this.owner.context, "devel");
        } else if (ViewFinder.$(this.view, R.id.software_version_test).isChecked()) {
            VersionType.setVersionType(this.owner.context, "test");
        } else if (ViewFinder.$(this.view, R.id.software_version_release).isChecked()) {
            VersionType.setVersionType(this.owner.context, "release");
        }

        // The channel strings are the same 'devel', 'test' and 'release' that
        // HardwareVersionSelectTask recognises when it marks the device's reported channel.
        if (ViewFinder.$(this.view, R.id.hardware_version_develop).isChecked()) {
            MiSoundManager.getInstance().setUpdateType("devel");
        } else if (ViewFinder.$(this.view, R.id.hardware_version_test).isChecked()) {
            MiSoundManager.getInstance().setUpdateType("test");
        } else if (ViewFinder.$(this.view, R.id.hardware_version_release).isChecked()) {
            MiSoundManager.getInstance().setUpdateType("release");
        }

        // The mode strings are the four that UpgradeModeSelectTask maps to these buttons.
        if (ViewFinder.$(this.view, R.id.upgrade_normal).isChecked()) {
            MiSoundManager.getInstance().setUpdateMode("normal");
        } else if (ViewFinder.$(this.view, R.id.upgrade_force_all).isChecked()) {
            MiSoundManager.getInstance().setUpdateMode("force");
        } else if (ViewFinder.$(this.view, R.id.upgrade_force_recovery_only).isChecked()) {
            MiSoundManager.getInstance().setUpdateMode("force_recovery");
        } else if (ViewFinder.$(this.view, R.id.upgrade_force_normal_only).isChecked()) {
            MiSoundManager.getInstance().setUpdateMode("force_normal");
        }
        this.owner.onShow(true);
        UpgradeHelper.getInstance().setUpgradeState(null);
    }
}
