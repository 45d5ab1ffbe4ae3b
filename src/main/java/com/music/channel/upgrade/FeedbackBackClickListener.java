/*
 * Back-button handler for the feedback page: switches the main screen to the about child with a
 * push animation, the same as the back key in FeedbackPage.
 */
package com.music.channel.upgrade;

import android.view.View;

import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;

class FeedbackBackClickListener implements View.OnClickListener {
    final FeedbackPage page;

    FeedbackBackClickListener(FeedbackPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ABOUT, true, R.anim.push_left_in, R.anim.push_right_out);
    }
}
