/*
 * Runs after the delay set by TopCategoryListPage.setMusicService. It sets the page title to the
 * source path and shows the btn_xiami button only for one source index. It then asks the matching
 * provider for the top categories, tagging the request with the page's loadStartTime so that
 * TopCategoriesCallback can drop stale answers.
 */
package com.music.channel.ui.library;

import com.music.channel.R;
import com.music.channel.source.cp.ProviderFactory;
import com.music.channel.source.cp.music.MusicListProvider;
import com.music.channel.utils.ViewFinder;

class LoadCategoriesTask implements Runnable {

	final TopCategoryListPage page;

	LoadCategoriesTask(TopCategoryListPage topCategoryListPage) {
		page = topCategoryListPage;
	}

	@Override
	public void run() {
		// If the source was cleared before the delay ran, for example by onFinalize, nothing is
		// updated or requested.
		if (page.musicSource != null) {
			ViewFinder.$(page.container, R.id.title).setText(page.musicSource.path);

			// Only endIndex 1203 gets the visible button with its icon and click listener; every
			// other index hides it, so a button shown for an earlier source does not linger.
			if (page.musicSource.endIndex == 1203) {
				ViewFinder.$(page.container, R.id.btn_xiami).show();
				ViewFinder.$(page.container, R.id.btn_xiami).setImageResource(
						R.drawable.icon_app_xiami_selector);
				ViewFinder.$(page.container, R.id.btn_xiami).setOnClickListener(
						new OpenXiamiClickListener(LoadCategoriesTask.this));
			} else {
				ViewFinder.$(page.container, R.id.btn_xiami).gone();
			}

			MusicListProvider provider = ProviderFactory
					.createMusicProvider(page.context, page.musicSource.endIndex);
			if (provider != null) {
				provider.getTopCategories(page.loadStartTime,
						new TopCategoriesCallback(LoadCategoriesTask.this));
			}
		}
	}
}
