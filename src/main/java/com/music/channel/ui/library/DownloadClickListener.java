/*
 * Opens a fixed web address with an ACTION_VIEW intent, started from the owner's activity, with
 * FLAG_ACTIVITY_NEW_TASK added.
 */
package com.music.channel.ui.library;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DownloadClickListener implements View.OnClickListener {

    final AlbumDetailPage owner;

    DownloadClickListener(AlbumDetailPage owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("http://m.xiami.com/dl?ref=index");
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.startActivity(it);
    }
}
