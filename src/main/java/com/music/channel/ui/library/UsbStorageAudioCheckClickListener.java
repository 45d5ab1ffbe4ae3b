/*
 * Toggles one USB storage track from its check control. The track comes from the clicked view's
 * tag and is added to or removed from the add music page by its current flag; then the flag is
 * flipped and the single music list is redrawn.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class UsbStorageAudioCheckClickListener implements View.OnClickListener {
	final private UsbStoragePage owner;
    UsbStorageAudioCheckClickListener(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void onClick(View v) {
		Audio audio = (Audio) v.getTag();
		if (audio != null) {
			if(!audio.selected){
				AddMusicPage.getInstance().addAudio(audio);
			}else{
				AddMusicPage.getInstance().removeAudio(audio);
			}
            audio.selected = !audio.selected;  
  
            SelectableListAdapter adapter = (SelectableListAdapter) (((HeaderViewListAdapter) owner.singleMusicListView.getRefreshableView().getAdapter()).getWrappedAdapter());
            adapter.notifyDataSetChanged();
		}

	}

}
