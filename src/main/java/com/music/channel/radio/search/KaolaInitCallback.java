/*
 * Handles the first step of the device activation path started by loadCategories. For a reply that
 * matches the page's requestTime, a failure hides the progress bar. A success keeps the bar shown
 * and starts service provider initialisation with the same requestId, passing control on to
 * RadioProviderCallback.
 */
package com.music.channel.radio.search;

import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.source.cp.radio.KaolaProvider;
import com.music.channel.data.MediaItem;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class KaolaInitCallback implements SourceCallbacks.ResultCallback {
		final RadioTopCategoryPage page;
		KaolaInitCallback(RadioTopCategoryPage page) {
			this.page = page;
		}

		@Override
		public void onFailure(long requestId, int code, String reason) {
			if (page.requestTime == requestId) {
				RootScreen.getInstance().hideProgressBar();
			}
		}

		@Override
		public void onSuccess(long requestId, MediaItem category, ArrayList<? extends MediaItem> resultSet, long total) {
			if (page.requestTime == requestId) {
				KaolaProvider.initServiceProvider(requestId, page.context, new RadioProviderCallback(this));
			}
		}
	}
