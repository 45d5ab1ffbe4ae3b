/*
 * Passes upgrade-state changes from MiSoundManager to the UI as an UpgradeStateTask through
 * RootScreen, logging each one. A null state, "update_noupdate_state", and any state starting with
 * "update_reset" are dropped here, so none of them posts a task.
 */
package com.music.channel;

import android.util.Log;

import com.music.channel.ui.RootScreen;

class UpgradeStateChangeListener implements MiSoundManager.UpgradeStateListener
{
    final MiSoundActivity activity;

    UpgradeStateChangeListener(MiSoundActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onUpgradeStateChanged(String upgradeState)
    {
        Log.i(MiSoundActivity.TAG, "MiSoundActivity  ================================onUpgradeStateChanged(): state=" + upgradeState);
        if (upgradeState == null)
        {
            return;
        }
        if ("update_noupdate_state".equals(upgradeState) || upgradeState.startsWith("update_reset"))
        {

        }
        else
        {
            RootScreen.getInstance().run(new UpgradeStateTask(this, upgradeState));
        }
    }
}
