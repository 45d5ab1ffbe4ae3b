/*
 * Back-button handler for the ring selection page. It returns to the alarm channel selection
 * child, then asks AlarmChannelSelectPage to refresh, the same steps the back key takes in
 * RingSelectPage.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class RingBackClickListener implements View.OnClickListener {
    final RingSelectPage page;

    RingBackClickListener(RingSelectPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ALARM_SELECT_CHANNEL, true, R.anim.push_left_in, R.anim.push_right_out);
        AlarmChannelSelectPage.getInstance().refreshUI();
    }
}
