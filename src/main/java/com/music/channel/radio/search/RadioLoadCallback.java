/*
 * Receives provider results for RadioListPage.loadPage and applies them only if they belong to the
 * page's latest request.
 */
package com.music.channel.radio.search;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.radio.RadioProvider;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class RadioLoadCallback implements RadioProvider.ResultCallback {
	final RadioListPage page;
	
	RadioLoadCallback(final RadioListPage page) {
		this.page = page;
	}

	@Override
	public void onFailure(long requestTime, int errorCode, String msg) {
		// A reply whose requestTime differs from the page's current one is ignored entirely,
		// leaving the spinner and refresh state to the newer request.
		if (page.requestTime == requestTime) {
			RootScreen.getInstance().hideProgressBar();

            if (null != page.pullListView) {
            	page.pullListView.onRefreshComplete();
            }
		}
	}

	@Override
	public void onSuccess(long requestTime, MediaItem parent,
			ArrayList<? extends MediaItem> albums, long total) {
		if (page.requestTime == requestTime) {
			// A null result list adds nothing, but the progress bar and the refresh indicator are
			// still closed.
			if (albums != null) {
				page.showRadios((ArrayList<AlbumOrRadio>)albums);
			}
			
			RootScreen.getInstance().hideProgressBar();
            if (null != page.pullListView) {
            	page.pullListView.onRefreshComplete();
            }
		}
	}
}
