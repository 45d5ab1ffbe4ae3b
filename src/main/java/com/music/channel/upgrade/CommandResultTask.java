/*
 * Writes the typed command and its reply into the feedback text box. When the query name was
 * "support", it also opens the reply as a URI with an ACTION_VIEW intent.
 */
package com.music.channel.upgrade;

import android.content.Intent;
import android.net.Uri;

import com.music.channel.R;
import com.music.channel.utils.ViewQuery;

class CommandResultTask implements Runnable {
    final CommandResultListener listener;
    final String result;

    CommandResultTask(CommandResultListener listener, String result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        // listener.cmd is the full typed text, and listener.result is the query name. The box
        // shows the typed line, then "Return:", then the reply.
        String text = listener.cmd + "\n";
        text += "Return:\n" + result;

        if (listener.listener.page.rootView != null) {
            ViewQuery.$(listener.listener.page.rootView, R.id.feedback_text).setText(text);
        }

        //The "support" query returns a link, which is opened
        if ("support".equals(listener.result)) {
            Uri uri = Uri.parse(result);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            listener.listener.page.context.startActivity(intent);
        }
    }
}
