/*
 * Returns from ring selection to the alarm editor with the slide animations, then has the editor
 * update its ring, matching the page's back-key handling.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class BackClickListener implements View.OnClickListener {
    final AlarmChannelSelectPage outer;

    BackClickListener(AlarmChannelSelectPage outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ALARM_EDITOR, true,
                R.anim.push_left_in, R.anim.push_right_out);
        AlarmEditPage.getInstance().updateRing();
    }
}
