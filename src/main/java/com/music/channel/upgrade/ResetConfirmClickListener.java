/*
 * Runs the reset once the user confirms. It marks the page as resetting, hides the dialog layer,
 * shows the progress bar and calls resetSystem. It schedules LoadingSpinnerStarter after 1000 ms
 * and ResetFactoryDoneTask after 10000 ms.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.ui.MenuScreen;
import com.music.channel.utils.ViewQuery;

class ResetConfirmClickListener implements View.OnClickListener {
    final ResetClickListener page;

    ResetConfirmClickListener(ResetClickListener page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.page.resetting = true;
        MenuScreen.getInstance().hideMenuLayer();
        ViewQuery.$(page.page.rootView, R.id.progress_bar).show();
        HardwareResetPage.getInstance().runDelayed(new LoadingSpinnerStarter(this), 1000L);
        MiSoundManager.getInstance().resetSystem();
        HardwareResetPage.getInstance().runDelayed(new ResetFactoryDoneTask(this), 10000L);
    }
}
