/*
 * Receives the provider's answer to a top category request. It acts only if the request timestamp
 * still equals the page's loadStartTime, so answers to an earlier service choice are ignored.
 */
package com.music.channel.ui.library;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class TopCategoriesCallback implements
		SourceCallbacks.ResultCallback {

	final LoadCategoriesTask task;

	TopCategoriesCallback(LoadCategoriesTask loadcategoriestask) {
		task = loadcategoriestask;
	}

	@Override
	public void onFailure(long requestTimestamp, int errorCode,
			String errorDesc) {
		// A stale failure leaves the progress bar alone; only the latest request may hide it.
		if (task.page.loadStartTime == requestTimestamp) {
			RootScreen.getInstance().hideProgressBar();
		}
	}

	@Override
	public void onSuccess(long requestTimestamp, MediaItem pageToken,
			ArrayList<? extends MediaItem> mediaItems, long nextRequestToken) {
		if (task.page.loadStartTime == requestTimestamp) {

			RootScreen.getInstance().hideProgressBar();

			// Items are posted through the page's run only when the result is non-null and the
			// singleton page is still showing; otherwise the list keeps its current rows.
			if (mediaItems != null
					&& TopCategoryListPage.getInstance().isShowing()) {
				TopCategoryListPage.getInstance().run(
						new RefreshCategoriesTask(TopCategoriesCallback.this,
								mediaItems));
			}
		}
	}
}
