/*
 * Toggles a USB music track when its row is tapped. The track is added to or removed from the add
 * music page according to its old flag, the flag flips, the row's check button follows, and the
 * whole list is redrawn.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class UsbMusicItemClickListener implements AdapterView.OnItemClickListener {

	final UsbMusicPage owner;
	
	UsbMusicItemClickListener(UsbMusicPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Audio audio = (Audio)parent.getAdapter().getItem(position);
		if(audio != null){
	        	 
			if(!audio.selected) {
				AddMusicPage.getInstance().addAudio(audio);
			} else {
				AddMusicPage.getInstance().removeAudio(audio);
			}
			
			audio.selected = !audio.selected;
			
			// The tapped row is updated directly here, as well as through the adapter refresh that
			// follows.
			ViewFinder.$(view, R.id.btn_check).setSelected(audio.selected);
			((SelectableListAdapter)((HeaderViewListAdapter)this.owner.listView.getRefreshableView().getAdapter()).getWrappedAdapter()).notifyDataSetChanged();
	    }
	}

}
