package com.music.channel.radio.search;

import com.music.channel.data.MusicCategory;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

/**
 * Delivers a category's radio list to RadioCategoryPage. Replies whose requestId no longer equals
 * its requestTime are ignored.
 */
class ListLoadCallback implements SourceCallbacks.ResultCallback {
		final RadioCategoryPage outer;

		ListLoadCallback(RadioCategoryPage outer) {
			this.outer = outer;
		}

		@Override
		public void onFailure(long requestId, int code, String reason) {
			if (outer.requestTime == requestId) {
				RootScreen.getInstance().hideProgressBar();
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onSuccess(long requestId, MediaItem category, ArrayList<? extends MediaItem> resultSet, long total) {
			if (outer.requestTime == requestId) {
				// A null result keeps the shown radios, and the progress bar is hidden either way.
				// The cast to MusicCategory is unchecked.
				if (resultSet != null)
					outer.showRadios((ArrayList<MusicCategory>)resultSet);
				RootScreen.getInstance().hideProgressBar();
			}
		}
	}
