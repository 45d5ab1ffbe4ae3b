/*
 * Toggles whether a clicked track is picked for the add-music page. An unpicked audio is added to
 * AddMusicPage and a picked one is removed. The flag then flips, the row's check button mirrors
 * it, and the list adapter is notified.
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

class AudioSelectClickListener implements AdapterView.OnItemClickListener {
	private final UsbStoragePage owner;
    AudioSelectClickListener(UsbStoragePage owner){
    	this.owner = owner;
    };

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Audio audio = (Audio) parent.getAdapter().getItem(position);
		if (audio != null) {
			// The add or remove uses the state from before the flip, which keeps the page's list
			// and audio.selected in step.
			if(!audio.selected){
				AddMusicPage.getInstance().addAudio(audio);
			}else{
				AddMusicPage.getInstance().removeAudio(audio);
			}
            audio.selected = !audio.selected;
            // The clicked row's check button is set directly, in addition to the adapter redraw
            // that follows.
            ViewFinder.find(view, R.id.btn_check).setSelected(audio.selected);
            ((SelectableListAdapter) (((HeaderViewListAdapter) owner.singleMusicListView.getRefreshableView().getAdapter()).getWrappedAdapter())).notifyDataSetChanged();
		}

	}

}
