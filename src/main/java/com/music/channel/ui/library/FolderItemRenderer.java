/*
 * Fills one folder row with the folder's path as title, a formatted audio count as description and
 * a fixed folder icon, and highlights the row when its position equals the selected index.
 */
package com.music.channel.ui.library;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Folder;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class FolderItemRenderer implements SelectableListAdapter.ItemRenderer {

	final StorageShareFragment page;

	FolderItemRenderer(StorageShareFragment page) {
		this.page = page;
	}

	@Override
	public void onRenderView(int position, int selected, View view, Object data) {
		Folder item = (Folder) data;
		// A null item leaves the row view exactly as it was.
		if (item != null) {
			ViewFinder.$((ViewGroup) view, R.id.title).setText(item.path);
			ViewFinder.$((ViewGroup) view, R.id.desc).setText(page.context.getString(R.string.music_count, item.audioCount));

			ImageView imageView = (ImageView) ViewFinder.$((ViewGroup) view, R.id.image).get();
			// The page's context must be a MiSoundActivity, since its image loader sets the icon;
			// any other context throws ClassCastException.
			MiSoundActivity activity = (MiSoundActivity) page.context;
			activity.imageLoader.loadDrawableByResId(imageView, R.drawable.list_folder);

			// Both branches set the background and the title's selected state, so a reused row
			// view does not keep another position's highlight. The highlight color is an ARGB
			// value with partial alpha.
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
