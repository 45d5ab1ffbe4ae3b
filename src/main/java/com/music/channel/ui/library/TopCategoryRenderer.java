/*
 * Fills one row of the top category list with the category path as the title and an image chosen
 * in layers. The first layer is a placeholder picked by type code. A non-null summary replaces it
 * by being loaded as an image source; otherwise a level other than -1 replaces it by being used as
 * a drawable resource id.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.MusicCategory;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class TopCategoryRenderer implements SelectableListAdapter.ItemRenderer {

	final TopCategoryListPage page;

	TopCategoryRenderer(TopCategoryListPage topCategoryListPage) {
		page = topCategoryListPage;
	}

	@Override
	public void onRenderView(int position, int lastClickPosition,
			View itemView, Object item) {
		MusicCategory category = (MusicCategory) item;
		if (category != null) {
			ViewFinder.$(itemView, R.id.title).setText(category.path);

			ImageView categoryImageView = (ImageView) ViewFinder.$(
					(ViewGroup) itemView, R.id.image).get();

			// Placeholder cover chosen by the source type
			int resId = R.drawable.list_category;
			// Type codes other than 1200, 1203, 1205 and 1207 keep the generic list_category
			// drawable.
			if (category.type == 1200) {
				resId = R.drawable.list_cover_xiaomi;
			} else if (category.type == 1203) {
				resId = R.drawable.list_cover_xiami;
			} else if (category.type == 1205) {
				resId = R.drawable.list_cover_kuke;
			} else if (category.type == 1207) {
				resId = R.drawable.list_cover_beiwa;
			}

			((MiSoundActivity) page.context).imageLoader.loadDrawableByResId(
					categoryImageView, resId);

			// Example: with a null summary and a level of -1, the type placeholder stays; with a
			// null summary and a level set, that resource is loaded instead; a non-null summary
			// wins over the level.
			if (category.summary != null
					&& ((MiSoundActivity) page.context).imageLoader != null) {
				((MiSoundActivity) page.context).imageLoader.loadImage(
						categoryImageView, category.summary, false);
			} else if (category.level != -1) {
				((MiSoundActivity) page.context).imageLoader.loadDrawableByResId(
						categoryImageView, category.level);
			}
		}
	}
}
