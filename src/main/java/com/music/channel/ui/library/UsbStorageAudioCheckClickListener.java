package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

/**
 * Toggles selection from a row's check button. The Audio comes from the tag set by the row
 * renderer.
 */
class UsbStorageAudioCheckClickListener implements View.OnClickListener {
	final private UsbStoragePage owner;
    UsbStorageAudioCheckClickListener(UsbStoragePage owner){
    	this.owner = owner;
    };
	@Override
	public void onClick(View v) {
		Audio obj = (Audio) v.getTag();
		if (obj != null) {
			if(!obj.selected){
				AddMusicPage.getInstance().addAudio(obj);
			}else{
				AddMusicPage.getInstance().removeAudio(obj);
			}
            // Only the flag flips here. The button's look is redrawn by notifyDataSetChanged
            // through the renderer.
            obj.selected = !obj.selected;  
  
            SelectableListAdapter adapter = (SelectableListAdapter) (((HeaderViewListAdapter) owner.singleMusicListView.getRefreshableView().getAdapter()).getWrappedAdapter());
            adapter.notifyDataSetChanged();
		}

	}

}
