/*
 * Handles pull-up only, either loading the next 20-item page or just ending the refresh when the
 * last page came back short.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
		final ShareStoragePage owner;

		LoadMoreListener(ShareStoragePage that) {
			this.owner = that;
		}

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			//Ignore
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			// With 40 tracks loaded, 40 % 20 is 0, so loadPage(40) is requested; with 45 the
			// refresh just ends. An empty list loads from 0.
			int start = owner.audios.size();
			// a partial last page means there is nothing more to load
			if(start % 20 > 0){
				owner.run(new LoadMoreCompleteRunnable(this));
			}else{
				owner.loadPage(start);
			}
		}
	}
