/*
 * Binds one row of the top category list. The title comes from path. The image first gets the
 * drawable whose resource id is stored in level, and then, when summary is non-null, an image load
 * from summary replaces it.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.MusicCategory;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

/**
 * The Implement the ItemRenderer
 *
 */
class CategoryItemRenderer implements SelectableListAdapter.ItemRenderer {
	final RadioTopCategoryPage page;
	
	CategoryItemRenderer(RadioTopCategoryPage page) {
		this.page = page;
	}
	
	public void onRenderView(int group, int pos, View view, Object object) {
		MusicCategory item = (MusicCategory)object;
		// A null item leaves the row view unchanged.
		if (item == null) return;
		
		ViewFinder.$(view, R.id.title).setText(item.path);
		ImageView image = (ImageView)ViewFinder.$((ViewGroup)view, R.id.image).get();
		((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(image, item.level);
		if (item.summary != null)
			if (((MiSoundActivity)page.context).imageLoader != null)
				((MiSoundActivity)page.context).imageLoader.loadImage(image, item.summary, false);
	}
}
