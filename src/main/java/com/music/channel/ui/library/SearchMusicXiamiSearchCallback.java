/*
 * Handles replies to type 1203 searches for the search page. It ignores replies whose request time
 * is stale. On a matching reply it hides the progress bar, ends the refresh animation and appends
 * the results; a failure appends null, which only redraws the list.
 */
package com.music.channel.ui.library;

import java.util.ArrayList;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.ui.RootScreen;

	class SearchMusicXiamiSearchCallback implements SourceCallbacks.ResultCallback {
		final SearchMusicPage owner;
		
		SearchMusicXiamiSearchCallback(SearchMusicPage owner){
			this.owner = owner;
		}
		
		
		@Override
		public void onFailure(long reqTime,
				int errorCode, String errorMsg) {
			// If two requests were sent, a reply stamped with the older time fails this check and
			// changes nothing.
			if(this.owner.requestTime == reqTime){
				RootScreen.getInstance().hideProgressBar();
				SearchMusicXiamiSearchCallback.this.owner.run(new XiamiFailureRefreshRunnable(this));

				this.owner.appendResults(null);
			}
		}

		@Override
		public void onSuccess(long reqTime,
				MediaItem parentItem, ArrayList<? extends MediaItem> items,
				long totalCount) {
			if(this.owner.requestTime == reqTime){
				// The reported total is stored before appending, so the next pull-up can tell
				// whether the list is complete.
				this.owner.totalCount = totalCount;
				RootScreen.getInstance().hideProgressBar();
				SearchMusicXiamiSearchCallback.this.owner.run(new XiamiSuccessRefreshRunnable(this));
				this.owner.appendResults((ArrayList<MediaItem>) items);
			}
		}

	}
