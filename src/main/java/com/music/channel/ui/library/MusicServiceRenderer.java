/*
 * Draws one music-source row: the item's path becomes the title and its startIndex is used as the
 * icon's drawable resource id.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.R;
import com.music.channel.data.IndexedItem;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class MusicServiceRenderer implements SelectableListAdapter.ItemRenderer {
    final MusicServicePage page;

    MusicServiceRenderer(MusicServicePage page) {
        this.page = page;
    }

	@Override
	public void onRenderView(int position, int selected, View view, Object item) {
		IndexedItem indexedItem = (IndexedItem) item;
		
		// A null item leaves the row view as it was, which in a reused view means the previous
		// row's text and icon.
		if (indexedItem != null) {
			// set main title
			ViewFinder.$(view, R.id.title).setText(indexedItem.path);
			ImageView image = (ImageView) ViewFinder.$((ViewGroup) view, R.id.image).get();
			
			image.setImageResource(indexedItem.startIndex);
		}		
	}
}
