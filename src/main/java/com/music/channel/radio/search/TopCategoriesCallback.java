/*
 * Handles the final step of the activation path. It reaches the page through RadioProviderCallback
 * and then its KaolaInitCallback. A reply whose requestId differs from the page's requestTime is
 * ignored, and a matching failure only hides the progress bar.
 */
package com.music.channel.radio.search;

import com.music.channel.data.MediaItem;
import com.music.channel.data.MusicCategory;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

/**
 * Last step. It shows the fetched top categories on RadioTopCategoryPage when the reply belongs to
 * the current request.
 */
class TopCategoriesCallback implements SourceCallbacks.ResultCallback {
				final RadioProviderCallback providerCallback;
				
				TopCategoriesCallback(RadioProviderCallback providerCallback) {
					this.providerCallback = providerCallback;
				}
				
				@SuppressWarnings("unchecked")
				@Override
				public void onFailure(long requestId, int code, String reason) {
					if (providerCallback.initCallback.page.requestTime == requestId) {
						RootScreen.getInstance().hideProgressBar();
					}
				}

				@SuppressWarnings("unchecked")
				@Override
				public void onSuccess(long requestId, MediaItem category, 
						ArrayList<? extends MediaItem> resultSet, long total) {
					if (providerCallback.initCallback.page.requestTime == requestId) {
						// A null result set keeps the current categories, but the progress bar is
						// still hidden, just as after a non-null result.
						if (resultSet != null)
							providerCallback.initCallback.page.showCategories((ArrayList<MusicCategory>)resultSet);
						RootScreen.getInstance().hideProgressBar();
					}
				}
			}
