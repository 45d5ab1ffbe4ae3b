/*
 * On click, opens a fixed web address in whatever app handles ACTION_VIEW. AlbumListFragment puts
 * it on the download button for one category type.
 */
package com.music.channel.ui.library;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class XiamiDownloadClickListener implements View.OnClickListener {

	final AlbumListFragment owner;

	XiamiDownloadClickListener(AlbumListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Uri uri = Uri.parse("http://m.xiami.com/dl?ref=index");
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK.
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.owner.context.startActivity(it);
	}
}
