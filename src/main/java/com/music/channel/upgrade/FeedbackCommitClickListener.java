/*
 * Handles the feedback page's commit button. It hides the soft keyboard and reads the trimmed
 * text. Then it either runs a debug command or mails the text as feedback and returns to the about
 * screen. Debug input must start with "*#" and end with "#*". It is matched first against the
 * page's innerCommands array, then against three localized prefixes for set, get and state
 * queries. Debug-shaped input that matches none of these falls through to the mail path.
 */
package com.music.channel.upgrade;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.MailSender;
import com.music.channel.utils.ViewQuery;

class FeedbackCommitClickListener implements View.OnClickListener {
    final FeedbackPage page;

    FeedbackCommitClickListener(FeedbackPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed before any branch can return, so it is hidden on every path,
        // including the empty-text toast.
        InputMethodManager im = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            im.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }

        String text = ViewQuery.$(page.rootView, R.id.feedback_text).getText().toString().trim();

        // trim() has already run, so input made only of whitespace also counts as empty; nothing
        // is sent and the page stays.
        if ((text == null) || text.equals("")) {
            RootScreen.getInstance().showToast(R.string.feed_back_can_not_be_empty, true);
            return;
        }

        //Debug the commands
        if (text.startsWith("*#") && text.endsWith("#*") &&
            (page.innerCommands != null) && (page.innerCommands.length > 0)) {
            // The index of the matching entry picks the action: 0 shares playlists; 1 resets
            // playlists with no argument; 2 to 4 reset with "devel", "test" or "release". A match
            // at index 5 or above only shows the success toast.
            for (int i = 0; i < page.innerCommands.length; i++) {
                if (text.equals(page.innerCommands[i])) {
                    if (i == 0) {
                        MiSoundManager.getInstance().execInnerCommand("want_share_playlists", "");
                    } else if (i == 1) {
                        MiSoundManager.getInstance().execInnerCommand("want_reset_playlists", "");
                    } else if (i == 2) {
                        MiSoundManager.getInstance().execInnerCommand("want_reset_playlists", "devel");
                    } else if (i == 3) {
                        MiSoundManager.getInstance().execInnerCommand("want_reset_playlists", "test");
                    } else if (i == 4) {
                        MiSoundManager.getInstance().execInnerCommand("want_reset_playlists", "release");
                    }
                    RootScreen.getInstance().showToast(R.string.feed_back_success, false);
                    return;
                }
            }

            String prefix = page.context.getString(R.string.i_want_to_set);
            String prefix2 = page.context.getString(R.string.i_want_to_get);
            String prefix3 = page.context.getString(R.string.look_state);
            String equal = "=";
            //Debug the calling commands
            if (text.startsWith(prefix)) {
                // The command is the text between the prefix and the last "#*". Example: the
                // prefix followed by "a=b=c#*" gives cmd "a=b=c", key "a" and value "b"; anything
                // after the second "=" is dropped.
                int start = prefix.length();
                int end = text.lastIndexOf("#*");
                // With nothing between the prefix and "#*", end is not past start, the branch is
                // skipped, and the text is mailed instead.
                if (end > start) {
                    String cmd = text.substring(start, end);
                    if (cmd != null) {
                        String []items = cmd.split(equal);
                        if ((items != null) && (items.length >= 2)) {
                            String key = items[0];
                            String value = items[1];
                            if ((key != null) && (value != null)) {
                                MiSoundManager.getInstance().execInnerCommand(key, value);
                                RootScreen.getInstance().showToast(R.string.feed_back_success, false);
                                return;
                            }
                        }
                    }
                }
            } else if (text.startsWith(prefix2)) {
                //Debug the calling commands
                int start = prefix2.length();
                int end = text.lastIndexOf("#*");
                if (end > start) {
                    String cmd = text.substring(start, end);
                    if (cmd != null) {
                        // The arguments are (this, full text, query name), so
                        // CommandResultListener gets the full text as cmd and the query name as
                        // result. The success toast shows without waiting for the reply.
                        MiSoundManager.getInstance().execGetInnerCommand(cmd, new CommandResultListener(this, text, cmd));
                        RootScreen.getInstance().showToast(R.string.feed_back_success, false);
                        return;
                    }
                }
            } else if (text.startsWith(prefix3)) {
                // The state prefix ignores the rest of the text and always queries "support";
                // CommandGetResultTask shows the reply and opens it.
                MiSoundManager.getInstance().execGetInnerCommand("support", new CommandGetResultListener(this, text));
                RootScreen.getInstance().showToast(R.string.feed_back_success, false);
                return;
            }
        }

        // The box is cleared before mailing, so the text now exists only in the local variable
        // passed to MailSender.
        ViewQuery.$(page.rootView, R.id.feedback_text).setText("");

        //Normal mail
        MailSender.sendFeedbackMail(page.context, text, new FeedbackMailListener(this));
        // The page switches back right away, and FeedbackMailListener reports the mail outcome as
        // a toast.
        MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ABOUT, true, R.anim.push_left_in, R.anim.push_right_out);
    }
}
