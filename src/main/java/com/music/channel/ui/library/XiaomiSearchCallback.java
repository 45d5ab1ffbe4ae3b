/*
 * Relays one provider's search response to the page under type code 1200. A response whose request
 * id no longer matches the page's searchRequestId is dropped.
 */
package com.music.channel.ui.library;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;

import java.util.ArrayList;

class XiaomiSearchCallback implements SourceCallbacks.ResultCallback {
	final String keyword;
	final SearchPage searchPage;
	XiaomiSearchCallback(SearchPage searchPage, String keyword) {
		this.searchPage = searchPage;
		this.keyword = keyword;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(long requestTime, MediaItem mediaItem, ArrayList<? extends MediaItem> mediaItems,
			long j) {
		if (this.searchPage.searchRequestId == requestTime) {
			this.searchPage.postSearchResults(1200, (ArrayList) mediaItems, keyword);
		}
	}

	@Override
	public void onFailure(long requestTime, int i, String string) {
		if (this.searchPage.searchRequestId == requestTime) {
			// A failure for the current request still posts under 1200, but with a null list and a
			// null keyword.
			this.searchPage.postSearchResults(1200, null, null);
		}
	}

}
