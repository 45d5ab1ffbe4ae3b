/*
 * Forwards a media source's result callbacks to AlbumDetailPage. A failure becomes a
 * ProgressTimeoutTask and a success becomes a PageLoadedRunnable, each carrying the request time
 * and run through that page.
 */
package com.music.channel.ui.library;

import java.util.ArrayList;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;

class SearchCallbackForwarder implements SourceCallbacks.ResultCallback {
		final AlbumDetailPage owner;
		
		SearchCallbackForwarder(AlbumDetailPage owner){
			this.owner = owner;
		}
		

		@Override
		public void onFailure(final long requestTime, int errorCode, String errorMsg) {

			this.owner.run(new ProgressTimeoutTask(this, requestTime));
		}

		@Override
		public void onSuccess(final long requestTime, MediaItem parentItem,
				final ArrayList<? extends MediaItem> items, long totalCount) {

			this.owner.run(new PageLoadedRunnable(this, requestTime, items));
		}

	}
