/*
 * Fills one artist row with the artist path, a music_count line built from albumCount, the fixed
 * singer drawable and a selection highlight.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Artist;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ArtistItemRenderer implements SelectableListAdapter.ItemRenderer {
	
	final ShareMusicPage owner;
	
	ArtistItemRenderer(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onRenderView(int index, int currentIndex, View view,
			Object data) {
		Artist artist = (Artist) data;
		if (artist != null) {
			ViewFinder.$((ViewGroup) view, R.id.title).setText(artist.path);
			ViewFinder.$((ViewGroup) view, R.id.desc).setText(owner.context.getString(R.string.music_count, artist.albumCount));
			
			// Artists have no cover URL, so every row gets the same singer drawable through the
			// activity's imageLoader. This needs the owner's context to be a MiSoundActivity.
			ImageView iv = (ImageView) ViewFinder.$((ViewGroup) view, R.id.image).get();
			((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(iv, R.drawable.list_singer);
			
			// Only the row at currentIndex is highlighted. Every other row has its background and
			// title selection cleared, because a row view may still carry an earlier highlight.
			if (index == currentIndex) {
				ViewFinder.$((ViewGroup) view, R.id.title).setSelected(true);
				view.setBackgroundColor(0x88EE8C3D);
			} else {
				view.setBackgroundColor(0);
				ViewFinder.$((ViewGroup) view, R.id.title).setSelected(false);
			}
		}
	}
}
