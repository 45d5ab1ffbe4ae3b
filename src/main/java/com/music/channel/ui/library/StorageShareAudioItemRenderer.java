/*
 * Fills one row of StorageShareFragment's song list with the track's path and title2 and a default
 * cover, which is replaced by the small cover when one exists. It also sets up a favorite toggle
 * tied to that track. The fragment's single audioToggleListener is attached to every row's toggle.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class StorageShareAudioItemRenderer implements SelectableListAdapter.ItemRenderer {
	final StorageShareFragment panel;

	StorageShareAudioItemRenderer(final StorageShareFragment instance) {
		panel = instance;
	}

	@Override
	public void onRenderView(int index, int position, View view, Object item) {
		Audio track = (Audio) item;

		if (track != null) {
			ViewFinder.$((ViewGroup) view, R.id.title).setText(track.path);
			ViewFinder.$((ViewGroup) view, R.id.desc).setText(track.title2);

			// The default cover is set first, so a track with no small cover URL does not keep the
			// image from a previously rendered item.
			ImageView imageView = (ImageView) ViewFinder.$(
					(ViewGroup) view, R.id.image).get();
			((MiSoundActivity) panel.activity).imageLoader
					.loadDrawableByResId(imageView,
							R.drawable.list_cover_default);

			if (track.getCoverUrlSmall() != null
					&& ((MiSoundActivity) panel.activity).imageLoader != null) {
				((MiSoundActivity) panel.activity).imageLoader.loadImage(
						imageView, track.getCoverUrlSmall(), false);
			}

            // The toggle reflects track.selected, and the track is stored as the view's tag so the
            // shared audioToggleListener gets the row's own track from the clicked view.
            ViewFinder.$(view, R.id.btn_favorite).setSelected(track.selected);
            ViewFinder.$(view, R.id.btn_favorite).setTag(track);
            ViewFinder.$(view, R.id.btn_favorite).setOnClickListener(panel.audioToggleListener);
		}
	}
	
}
