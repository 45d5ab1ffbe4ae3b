/*
 * Replaces the page's categories with a fetched result and tells the list adapter to redraw. The
 * adapter wraps the same categories list object, so changing that list in place is what makes the
 * new rows appear.
 */
package com.music.channel.ui.library;

import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class RefreshCategoriesTask implements Runnable {

	final TopCategoriesCallback callback;
	final ArrayList items;

	RefreshCategoriesTask(TopCategoriesCallback topcategoriescallback,
			ArrayList releaseitems) {
		callback = topcategoriescallback;
		items = releaseitems;
	}

	@Override
	public void run() {
		// A null result keeps the old items, but the adapter is still notified below.
		if (items != null) {
			callback.task.page.categories.clear();
			callback.task.page.categories.addAll(items);
		}

		if (callback.task.page.categoryListView != null) {
			SelectableListAdapter adapter = (SelectableListAdapter) callback.task.page.categoryListView
					.getAdapter();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}
}
