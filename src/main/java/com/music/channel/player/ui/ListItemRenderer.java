/*
 * Fills one row of the music list edit page from its Audio: the title and description text, the
 * check button's state and listener, the cover image and the drag handle.
 */
package com.music.channel.player.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class ListItemRenderer implements SelectableListAdapter.ItemRenderer {
	final EditMusicListPage owner;
	ListItemRenderer (EditMusicListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRenderView(int itemIndex, int renderIndex, View view,
			Object item) {
		Audio audio = (Audio)item;
		if (audio != null) {
			ViewFinder.find(view, R.id.title).setText(audio.path);
			if (audio.title2 != null) {
				ViewFinder.find(view, R.id.desc).setText(audio.title2);
			} else {
				ViewFinder.find(view, R.id.desc).setText(owner.context.getString(R.string.unknown));
			}
			ViewFinder.find(view, R.id.btn_delete_check).setSelected(audio.selected);
			ViewFinder.find(view, R.id.btn_delete_check).setOnClickListener(owner.itemCheckListener);
			// The tag lets the shared check listener find which audio this button belongs to.
			ViewFinder.find(view, R.id.btn_delete_check).setTag(audio);
			ImageView image = (ImageView)ViewFinder.find((ViewGroup)view, R.id.image).get();
			((MiSoundActivity)owner.context).imageLoader.loadDrawableByResId(image, R.drawable.list_cover_default);
			if(audio.getCoverUrlSmall()!=null&&(((MiSoundActivity)owner.context).imageLoader != null))
				((MiSoundActivity)owner.context).imageLoader.loadImage(image, audio.getCoverUrlSmall(), false);
			ImageView drag = (ImageView)ViewFinder.find((ViewGroup)view, R.id.btn_drag).get();
			((MiSoundActivity)owner.context).imageLoader.loadDrawableByResId(drag, R.drawable.list_drag_n);
		}
	}
}
