/*
 * Click listener for the settings back button that returns to the main page, using the same
 * animations as the back key in SettingPage.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class SettingBackClickListener implements View.OnClickListener {
    final SettingPage page;

    SettingBackClickListener(SettingPage source) {
        this.page = source;
    }

    @Override
    public void onClick(View v) {
        MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true, R.anim.push_left_in, R.anim.push_right_out);
    }
}
