/*
 * Reports the feedback mail outcome with a toast: the success string when sending worked,
 * otherwise the failure string. The second showToast argument is true only on failure.
 */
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
        RootScreen.getInstance().showToast(success ? R.string.feed_back_success : R.string.feed_back_failed, !success);
    }
}
