/*
 * Back-button handler tied to AboutPage: switches the main screen to the settings child with the
 * push-left-in and push-right-out animations.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class SettingsBackClickListener implements View.OnClickListener {
    final AboutPage page;

    SettingsBackClickListener(AboutPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_SETTING, true, R.anim.push_left_in, R.anim.push_right_out);
    }
}
