/*
 * Receives the string returned for the inner "support" query. It passes that string, together with
 * this listener's command text, to a CommandGetResultTask run through the FeedbackPage singleton.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;

class CommandGetResultListener implements MiSoundManager.StringCallback {
    final FeedbackCommitClickListener listener;
    final String cmd;

    CommandGetResultListener(FeedbackCommitClickListener listener, String cmd) {
        this.listener = listener;
        this.cmd = cmd;
    }

    @Override
    public void onCallback(String result) {
        FeedbackPage.getInstance().run(new CommandGetResultTask(this, result));
    }
}
