/*
 * Toggles every audio on the owning page between all selected and all deselected, mirroring each
 * change into the AddMusicPage selection. It then redraws the list through the
 * SelectableListAdapter wrapped inside the header adapter.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

class AddAllClickListener implements View.OnClickListener {
		final ShareStoragePage owner;
		/**
		 * Records what this button did last. The next press does the opposite, whatever single
		 * checks were changed since.
		 */
		private boolean allSelected;
		
		AddAllClickListener(ShareStoragePage arg) {
			this.owner = arg;
			this.allSelected = false;
		}

		@Override
		public void onClick(View v) {
			if(allSelected){
				for(Audio a: owner.audios){
					if(a != null){
						a.selected = false;
						AddMusicPage.getInstance().removeAudio(a);
					}
				}
				allSelected = false;
			}else{
				for(Audio a: owner.audios){
					// Already selected items are skipped, so addAudio is not called a second time
					// for the same audio.
					if(a != null && !a.selected){
						a.selected = true;
						AddMusicPage.getInstance().addAudio(a);
					}
				}
				allSelected = true;
			}
			
			ListView lv = owner.listView.getRefreshableView();
            HeaderViewListAdapter hAdapter = (HeaderViewListAdapter)lv.getAdapter();
            SelectableListAdapter aAdapter = (SelectableListAdapter)hAdapter.getWrappedAdapter();
            aAdapter.notifyDataSetChanged();
		}
}
