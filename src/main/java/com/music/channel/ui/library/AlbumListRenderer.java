/*
 * Fills one album-list row. The item's path becomes the title, and the image gets a placeholder
 * cover picked by the item's type code, then possibly a remote small cover. Both loads go through
 * the image loader of the owning fragment's context.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AlbumListRenderer implements SelectableListAdapter.ItemRenderer {

	final AlbumListFragment owner;

	AlbumListRenderer(AlbumListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRenderView(int position, int flags, View itemView, Object item) {
		AlbumOrRadio albumOrRadio = (AlbumOrRadio) item;
		// A null item leaves the row view untouched.
		if (albumOrRadio != null) {
			// The title shows the path field, not a separate name.
			ViewFinder.$(itemView, R.id.title).setText(albumOrRadio.path);
			ViewFinder f = ViewFinder.$((ViewGroup) itemView, R.id.image);

			int cover_res_id;

			// A placeholder cover is chosen by source type and set first. When a small cover URL
			// exists, that image then loads over it.
			if (albumOrRadio.type == 1200) {
				cover_res_id = R.drawable.list_cover_xiaomi;
			} else if (albumOrRadio.type == 1203) {
				cover_res_id = R.drawable.list_cover_xiami;
			} else if (albumOrRadio.type == 1205) {
				cover_res_id = R.drawable.list_cover_kuke;
			} else {
				// Any type code other than the three listed gets the generic category drawable.
				cover_res_id = R.drawable.list_category;
			}

			// The same image view receives the placeholder and then the remote cover, so the
			// remote image replaces the placeholder once it loads.
			ImageView imageView = (ImageView) f.get();

			((MiSoundActivity) this.owner.context).imageLoader.loadDrawableByResId(imageView, cover_res_id);

			if (albumOrRadio.getCoverUrlSmall() != null && ((MiSoundActivity) this.owner.context).imageLoader != null) {
				((MiSoundActivity) this.owner.context).imageLoader.loadImage(imageView, albumOrRadio.getCoverUrlSmall(), false);
			}
		}

	}
}
