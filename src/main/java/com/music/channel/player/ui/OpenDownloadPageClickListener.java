/*
 * Click listener that opens a fixed web page outside the app through a VIEW intent, started from
 * the panel's context.
 */
package com.music.channel.player.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenDownloadPageClickListener implements View.OnClickListener {
    final PlayerPanel panel;

    OpenDownloadPageClickListener(PlayerPanel source) {
        this.panel = source;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://m.xiami.com/dl?ref=index"));
        // The panel's context may not be an activity, and starting an activity from elsewhere
        // needs the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        panel.context.startActivity(intent);
    }
}
