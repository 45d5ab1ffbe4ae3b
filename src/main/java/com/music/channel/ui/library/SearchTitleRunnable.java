/*
 * Starts a search after setSearchInfo's delay. It shows the progress bar, sets the page title for
 * the search type, and requests the first page. For type 1203 it also shows the btn_xiami button
 * and attaches a listener that opens an external link.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.ViewFinder;

	class SearchTitleRunnable implements Runnable{
		final SearchMusicPage owner;

		SearchTitleRunnable(SearchMusicPage owner){
			this.owner = owner;
		}

		@Override
		public void run() {

			RootScreen.getInstance().showProgressBar();
			// Type 1200 hides btn_xiami and starts at offset 0, while type 1203 starts at page 1;
			// any other type shows only the progress bar.
			if (this.owner.searchType == 1200) {
				ViewFinder.$(this.owner.rootView, R.id.title).setText(
						this.owner.context.getString(R.string.xiaomi_music));
				ViewFinder.$(this.owner.rootView, R.id.btn_xiami).gone();
				this.owner.loadPage(0);
			}
			if (this.owner.searchType == 1203) {
				ViewFinder.$(this.owner.rootView, R.id.title).setText(
						this.owner.context.getString(R.string.xiami_music));
				ViewFinder.$(this.owner.rootView, R.id.btn_xiami).show();
				ViewFinder.$(this.owner.rootView, R.id.btn_xiami).setImageResource(
						R.drawable.btn_icon_xiami_selector);
				ViewFinder.$(this.owner.rootView, R.id.btn_xiami)
				.setOnClickListener(new XiamiLinkClickListener(this));
				this.owner.loadPage(1);
			}
		}

	}
