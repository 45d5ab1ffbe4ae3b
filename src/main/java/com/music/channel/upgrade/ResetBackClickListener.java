/*
 * Back-button handler for the factory-reset page: returns to the settings child only while no
 * reset is running; during a reset the click does nothing.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class ResetBackClickListener implements View.OnClickListener {
    final HardwareResetPage page;

    ResetBackClickListener(HardwareResetPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (!page.resetting) {
            MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true, R.anim.push_left_in, R.anim.push_right_out);
        }
    }
}
