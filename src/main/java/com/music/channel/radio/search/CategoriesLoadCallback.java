/*
 * Handles the reply to a top category request from RadioTopCategoryPage. A reply whose requestId
 * differs from the page's current requestTime is ignored. A matching failure only hides the
 * progress bar.
 */
package com.music.channel.radio.search;

import com.music.channel.data.MediaItem;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class CategoriesLoadCallback implements SourceCallbacks.ResultCallback {
		final RadioTopCategoryPage page;
		CategoriesLoadCallback(RadioTopCategoryPage page) {
			this.page = page;
		}
		
		@SuppressWarnings("unchecked")
		@Override
		public void onFailure(long requestId, int code, String reason) {
			if (page.requestTime == requestId) {
				RootScreen.getInstance().hideProgressBar();
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(long requestId, MediaItem category, 
				ArrayList<? extends MediaItem> resultSet, long total) {
			// On a matching success, a null result set keeps the shown list, while a non-null one
			// refills it. The progress bar is hidden in both cases.
			if (page.requestTime == requestId) {
				if (resultSet != null)
					page.showCategories((ArrayList<MusicCategory>)resultSet);
				RootScreen.getInstance().hideProgressBar();
			}
		}
	}
