package com.music.channel.upgrade;

import com.music.channel.R;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.MailSender;

class FeedbackMailListener implements MailSender.MailResultListener {
    final FeedbackCommitClickListener page;

    FeedbackMailListener(FeedbackCommitClickListener page) {
        this.page = page;
    }

    @Override
    public void onResult(boolean success) {
        // The same toast is shown for either value of success.
        RootScreen.getInstance().showToast(R.string.feed_back_success, false);
    }
}
