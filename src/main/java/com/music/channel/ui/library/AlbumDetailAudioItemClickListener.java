/*
 * Handles a tap on a whole row of the album detail list the same way as the row's check button. It
 * flips the Audio's selection, mirrors the change in AddMusicPage, marks the row's check view and
 * redraws the list.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AlbumDetailAudioItemClickListener implements AdapterView.OnItemClickListener {
	private final AlbumDetailPage owner;
    AlbumDetailAudioItemClickListener(AlbumDetailPage owner){
    	this.owner = owner;
    };

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is read from the parent's adapter, so the position already accounts for any
		// header rows. A null item is ignored.
		Audio audio = (Audio) parent.getAdapter().getItem(position);
		if (audio != null) {
			if(!audio.selected){
				AddMusicPage.getInstance().addAudio(audio);
			}else{
				AddMusicPage.getInstance().removeAudio(audio);
			}
            audio.selected = !audio.selected;
            // The row's check view is set right away, so it shows the new state before the adapter
            // redraw.
            ViewFinder.find(view, R.id.btn_check).setSelected(audio.selected);
            if(owner.listView != null){
                HeaderViewListAdapter hadapter = (HeaderViewListAdapter) owner.listView.getRefreshableView().getAdapter();
                ListAdapter adapter = hadapter.getWrappedAdapter();
                if(adapter!= null){
                	((SelectableListAdapter) adapter).notifyDataSetChanged();
                }
            }
		}

	}

}
