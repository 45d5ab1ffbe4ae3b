/*
 * Fills one row of StorageShareFragment's album list. The album path is the title, and updateTime,
 * formatted into the music_count string, is the description. A default album icon is shown,
 * replaced by the small cover when the album has one, and the row is highlighted when it is the
 * selected one.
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

class StorageShareAlbumItemRenderer implements SelectableListAdapter.ItemRenderer {
	final StorageShareFragment panel;

	StorageShareAlbumItemRenderer(final StorageShareFragment instance) {
		panel = instance;
	}

	@Override
	public void onRenderView(int index, int position, View view, Object item) {
		AlbumOrRadio album = (AlbumOrRadio) item;
		if (album != null) {
			ViewFinder.$((ViewGroup) view, R.id.title).setText(album.path);
			ViewFinder.$((ViewGroup) view, R.id.desc).setText(
					panel.activity.getString(R.string.music_count,
							album.updateTime));

			// The default icon is set before any cover load, so an album without a small cover URL
			// still shows it rather than whatever image the row held before.
			ImageView imageView = (ImageView) ViewFinder.$(
					(ViewGroup) view, R.id.image).get();
			((MiSoundActivity) panel.activity).imageLoader
					.loadDrawableByResId(imageView, R.drawable.list_album);

			if (album.getCoverUrlSmall() != null
					&& ((MiSoundActivity) panel.activity).imageLoader != null) {
				((MiSoundActivity) panel.activity).imageLoader.loadImage(
						imageView, album.getCoverUrlSmall(), false);
			}

			// When index equals position, the row gets the highlight colour and a selected title.
			// Otherwise both are reset, so a reused row never keeps an old highlight.
			if (index == position) {
				ViewFinder.$((ViewGroup) view, R.id.title).setSelected(true);
				view.setBackgroundColor(0x88EE8C3D);
			} else {
				view.setBackgroundColor(0);
				ViewFinder.$((ViewGroup) view, R.id.title)
						.setSelected(false);
			}
		}
	}
}
