/*
 * Fills one artist row with the artist's path as title, its album count in the music_count string
 * as description and the default cover icon, and highlights the row at the selected position.
 */
package com.music.channel.ui.library;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Artist;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class StorageShareArtistItemRenderer implements SelectableListAdapter.ItemRenderer {

	final StorageShareFragment page;

	StorageShareArtistItemRenderer(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onRenderView(int position, int selected, View view, Object data) {
		Artist artist = (Artist) data;
		// A null artist leaves the row view untouched.
		if (artist != null) {
			ViewFinder.$((ViewGroup) view, R.id.title).setText(artist.path);
			ViewFinder.$((ViewGroup) view, R.id.desc).setText(page.context.getString(R.string.music_count, artist.albumCount));
			ImageView imageView = (ImageView) ViewFinder.$((ViewGroup) view, R.id.image).get();
			// The page's context must be a MiSoundActivity, because its image loader sets the
			// cover; any other context throws ClassCastException.
			MiSoundActivity activity = (MiSoundActivity) page.context;
			activity.imageLoader.loadDrawableByResId(imageView, R.drawable.list_cover_default);
			// Both branches set the background and the title's selected state, so a reused row
			// view does not carry over an earlier highlight. The highlight is an ARGB color with
			// partial alpha.
			if (position == selected) {
				ViewFinder.$((ViewGroup) view, R.id.title).setSelected(true);
				view.setBackgroundColor(0x88EE8C3D);
			} else {
				view.setBackgroundColor(Color.TRANSPARENT);
				ViewFinder.$((ViewGroup) view, R.id.title).setSelected(false);
			}
		}
	}
}
