/*
 * Loads further result pages when the user pulls up at the end of the list. Pull-down does
 * nothing, because the page sets the list to PULL_FROM_END.
 */
package com.music.channel.ui.library;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

	class SearchMusicLoadMoreListener implements PullToRefreshBase.OnRefreshListener2<ListView>{
		final SearchMusicPage owner;

		SearchMusicLoadMoreListener(SearchMusicPage owner){
			this.owner = owner;
		}
		@Override
		public void onPullDownToRefresh(
				PullToRefreshBase<ListView> refreshView) {

		}

		@Override
		public void onPullUpToRefresh(
				PullToRefreshBase<ListView> refreshView) {
			int n = this.owner.audios.size();
			// The list is finished only when totalCount is known and reached. For example, 60
			// loaded of 60 just ends the refresh, while a totalCount of 0 always requests more.
			if(this.owner.totalCount>0 && n>=this.owner.totalCount){ 
				this.owner.run(new LoadCompleteRunnable(this));

			}else{
				// Type 1200 pages by item offset, e.g. 30 loaded requests from 30, while type 1203
				// pages by page number starting at 1. A fresh requestTime makes replies to older
				// requests be ignored.
				if (this.owner.searchType == 1200) {
					this.owner.requestTime = System.currentTimeMillis();
					this.owner.loadPage(n);
				} else{
					if(this.owner.searchType == 1203){
						this.owner.requestTime = System.currentTimeMillis();
						this.owner.loadPage(this.owner.page+1);
					}
				}
			}
		}
	}
