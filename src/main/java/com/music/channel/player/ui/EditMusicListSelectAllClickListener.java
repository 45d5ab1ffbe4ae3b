/*
 * Checks or unchecks every audio on the edit page in one press, then updates the delete button and
 * the count badge to match.
 */
package com.music.channel.player.ui;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ViewFinder;

class EditMusicListSelectAllClickListener implements View.OnClickListener {
	final EditMusicListPage owner;
	/**
	 * Remembers only this button's last action, not the rows' state, so after rows were checked
	 * one by one the next press still checks them all.
	 */
	private boolean _checked = false;
	
	EditMusicListSelectAllClickListener (EditMusicListPage owner) {
		this.owner = owner;
		this._checked = false;
	}
	
	@Override
	public void onClick(View v) {
		if (_checked) {
			for (Audio audio : owner.audios) {
				audio.selected = false;
			}
			_checked = false;
		} else {
			for (Audio audio : owner.audios) {
				audio.selected = true;
			}
			_checked = true;
		}
		
		ViewFinder.find(owner.rootView, R.id.btn_delete).setEnabled(_checked);
		
		if (_checked) {
			ViewFinder.find(owner.rootView, R.id.delete_count).show();
			// With every row checked, the count is simply the list size.
			ViewFinder.find(owner.rootView, R.id.delete_count).setText(owner.audios.size() + "");
			ViewFinder.find(owner.rootView, R.id.delete_count).startAnimation(owner.animationSet);
		} else {
			ViewFinder.find(owner.rootView, R.id.delete_count).gone();
		}
		
		ViewFinder.find(owner.rootView, R.id.music_list_view).notifyDataSetChanged();
	}
}
