/*
 * Shows the typed command and the returned string in the feedback text box. It then opens the
 * returned string as a URI with an ACTION_VIEW intent, started from the feedback page's context.
 */
package com.music.channel.upgrade;

import android.content.Intent;
import android.net.Uri;

import com.music.channel.R;
import com.music.channel.utils.ViewQuery;

class CommandGetResultTask implements Runnable {
    final CommandGetResultListener listener;
    final String result;

    CommandGetResultTask(CommandGetResultListener listener, String result) {
        this.listener = listener;
        this.result = result;
    }
    @Override
    public void run() {
        // Example: a command "ab" that returns "cd" shows ab, a newline, "Return:", a newline,
        // then cd.
        String text = listener.cmd + "\n";
        text += "Return:\n" + result;

        if (listener.listener.page.rootView != null) {
            ViewQuery.$(listener.listener.page.rootView, R.id.feedback_text).setText(text);
        }

        Uri uri = Uri.parse(result);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        listener.listener.page.context.startActivity(intent);
    }
}
