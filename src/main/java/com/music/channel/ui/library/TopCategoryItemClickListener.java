/*
 * Opens the next level for a tapped top category. An expanded category switches to the category
 * list page and loads its children there. Any other category is wrapped as an album and shown on
 * the album detail page.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.MusicCategory;
import com.music.channel.player.ui.AddMusicPage;

class TopCategoryItemClickListener implements AdapterView.OnItemClickListener {

	final TopCategoryListPage page;

	TopCategoryItemClickListener(TopCategoryListPage topCategoryListPage) {
		page = topCategoryListPage;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {

		// The cast assumes the adapter holds only MusicCategory items, as the adapter over
		// TopCategoryListPage.categories does; a null item makes the tap do nothing.
		MusicCategory category = (MusicCategory) adapterview.getAdapter()
				.getItem(i);
		if (category != null) {
			if (category.expanded) {
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_CATEGORY_LIST_4_MUSIC, false);

				CategoryListPage.getInstance().loadData(category);
			} else {
				AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_ALBUM_DETAIL_4_MUSIC, false);

				// The album carries only path, subtitle and type from the category. Back from the
				// detail page returns to the top category list.
				AlbumOrRadio album = new AlbumOrRadio();
				album.path = category.path;
				album.subtitle = category.subtitle;
				album.type = category.type;

				// The BACK_TARGET_TOP_CATEGORY_LIST target tells the detail page where its back
				// action leads.
				AlbumDetailPage.getInstance().setData(album, category,
						AlbumDetailPage.BackTarget.BACK_TARGET_TOP_CATEGORY_LIST);
			}
		}
	}
}
