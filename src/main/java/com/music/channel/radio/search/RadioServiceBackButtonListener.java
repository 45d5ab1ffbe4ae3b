/*
 * Handles the radio service page's back button by switching MainAppScreen to its main page child,
 * sliding in from the left and out to the right.
 */
package com.music.channel.radio.search;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class RadioServiceBackButtonListener implements View.OnClickListener {
    final RadioServiceView owner;

    RadioServiceBackButtonListener(RadioServiceView c) {
        owner = c;
    }

    @Override
    public void onClick(View v) {
        // Does the same as the back key in RadioServiceView.onKeyEvent.
        MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_MAIN_PAGE, true,
                R.anim.push_left_in, R.anim.push_right_out);
    }
}
