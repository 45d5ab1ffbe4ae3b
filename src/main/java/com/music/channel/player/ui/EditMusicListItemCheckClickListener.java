/*
 * Toggles the checked state of one audio row, then sets the delete button and the animated count
 * badge from the total of checked audios on the page.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ViewFinder;

class EditMusicListItemCheckClickListener implements View.OnClickListener {
	final EditMusicListPage owner;
	EditMusicListItemCheckClickListener (EditMusicListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		if (v == null) return;
		
		Audio audio = (Audio)v.getTag();
		if (audio != null) {
			// The model is flipped from the view's shown state rather than from audio.selected.
			// The view itself is redrawn from the model by the list refresh at the end.
			audio.selected = !v.isSelected();
			
			int checkCount = 0;
			for (Audio item : owner.audios) {
				if (item.selected) checkCount++;
			}
			ViewFinder.find(owner.rootView, R.id.btn_delete).setEnabled(checkCount > 0);
			
			if (checkCount > 0) {
				ViewFinder.find(owner.rootView, R.id.delete_count).show();
				ViewFinder.find(owner.rootView, R.id.delete_count).setText(checkCount + "");
				ViewFinder.find(owner.rootView, R.id.delete_count).startAnimation(owner.animationSet);
			} else {
				ViewFinder.find(owner.rootView, R.id.delete_count).gone();
			}
			
			ViewFinder.find(owner.rootView, R.id.music_list_view).notifyDataSetChanged();
		}
	}
}
