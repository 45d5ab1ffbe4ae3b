/*
 * Fills one album row with the album's path as its title, a music_count line built from
 * updateTime, a cover image and a selection highlight. It reads the owner's context, which must be
 * a MiSoundActivity so its imageLoader can be used.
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

class AlbumItemRenderer implements SelectableListAdapter.ItemRenderer {

	final ShareMusicPage owner;

	AlbumItemRenderer(ShareMusicPage owner) {
		this.owner = owner;
	}

	@Override
	public void onRenderView(int index, int currentIndex, View view,
			Object data) {
		AlbumOrRadio album = (AlbumOrRadio) data;
		if (album != null) {
			ViewFinder.$((ViewGroup) view, R.id.title).setText(
					album.path);
			
			ViewFinder.$((ViewGroup) view, R.id.desc).setText(
					owner.context.getString(R.string.music_count, album.updateTime));

			// The default album drawable is set before any cover URL is tried, so a reused row
			// view does not keep an earlier album's cover when this album has none.
			ImageView iv = (ImageView) ViewFinder.$((ViewGroup) view,
					R.id.image).get();
			
			((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(
							iv, R.drawable.list_album);

			// The small cover replaces the placeholder only when the album has a cover URL.
			if (album.getCoverUrlSmall() != null) {
				if (((MiSoundActivity) owner.context).imageLoader != null) {
					((MiSoundActivity) owner.context).imageLoader
							.loadImage(iv, album.getCoverUrlSmall(), false);
				}
			}

			// Only the row whose index equals currentIndex gets the highlight colour and a
			// selected title; every other row is reset to a transparent background, because a row
			// view may still carry an earlier highlight.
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
