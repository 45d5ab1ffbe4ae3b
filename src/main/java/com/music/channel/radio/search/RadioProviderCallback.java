/*
 * Handles the second step of that path, after service provider initialisation. A matching reply
 * creates a radio provider for the page's channel and requests its top categories, with
 * TopCategoriesCallback as the callback. The same requestId is kept throughout. It reaches the
 * page through the KaolaInitCallback it was given.
 */
package com.music.channel.radio.search;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.ProviderFactory;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.source.cp.radio.RadioProvider;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class RadioProviderCallback implements SourceCallbacks.ResultCallback {
			final KaolaInitCallback initCallback;
			RadioProviderCallback(KaolaInitCallback initCallback) {
				this.initCallback = initCallback;
			}
			
			@Override
			public void onFailure(long requestId, int code, String reason) {
				if (initCallback.page.requestTime == requestId) {
					RootScreen.getInstance().hideProgressBar();
				}
			}

			@Override
			public void onSuccess(long requestId, MediaItem item, 
					ArrayList<? extends MediaItem> resultSet, long total) {
				// Comparing with the page's current requestTime drops any reply once
				// setMusicService has started a newer request.
				if (initCallback.page.requestTime == requestId) {
				    RadioProvider radioProvider = ProviderFactory.createRadioProvider(
							initCallback.page.context, initCallback.page.channel);
					if (radioProvider != null) {
						radioProvider.getTopCategories(requestId, new TopCategoriesCallback(this));
					}
				}
			}
		}
