/*
 * Receives the reply to an inner get-command and passes it to a CommandResultTask through the
 * FeedbackPage singleton. The cmd field holds the whole typed text, and the result field holds the
 * query name, not the reply.
 */
package com.music.channel.upgrade;

import com.music.channel.MiSoundManager;

class CommandResultListener implements MiSoundManager.StringCallback {
    final String result;
    final String cmd;
    final FeedbackCommitClickListener listener;
    CommandResultListener(FeedbackCommitClickListener listener, String cmd, String result) {
        this.listener = listener;
        this.cmd = cmd;
        this.result = result;
    }

    @Override
    public void onCallback(String result) {
        FeedbackPage.getInstance().run(new CommandResultTask(this, result));
    }
}
