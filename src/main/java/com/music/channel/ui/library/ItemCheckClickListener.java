package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class ItemCheckClickListener implements View.OnClickListener {
	
	final UsbMusicPage owner;
	ItemCheckClickListener(UsbMusicPage owner) {
		this.owner = owner;
	}
	
	/**
	 * The tag is the Audio set by UsbMusicAudioItemRenderer, and an untagged view is ignored.
	 * addAudio/removeAudio are chosen from the flag before it is flipped.
	 */
	@Override
	public void onClick(View view) {
		Audio audio = (Audio)view.getTag();
		if(audio != null) {
			if(!audio.selected) {
				AddMusicPage.getInstance().addAudio(audio);
			} else {
				AddMusicPage.getInstance().removeAudio(audio);
			}
			audio.selected = !audio.selected;
			((SelectableListAdapter)((HeaderViewListAdapter)owner.listView.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
		}
	}
}
