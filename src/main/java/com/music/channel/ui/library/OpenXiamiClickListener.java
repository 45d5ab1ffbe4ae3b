/*
 * On click, opens a fixed web address in whatever app handles ACTION_VIEW, started from the page's
 * context; FLAG_ACTIVITY_NEW_TASK lets that start work when the context is not an Activity.
 */
package com.music.channel.ui.library;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenXiamiClickListener implements View.OnClickListener {

	final LoadCategoriesTask task;

	OpenXiamiClickListener(LoadCategoriesTask loadCategoriesTask) {
		task = loadCategoriesTask;
	}

	@Override
	public void onClick(View view) {
		Uri uri = Uri.parse("http://m.xiami.com/dl?ref=index");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		task.page.context.startActivity(intent);
	}
}
