/*
 * Select-all toggle for search results. The selectAll flag starts false, so the first click
 * selects and adds every unselected audio. The second click unselects and removes every non-null
 * audio.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.Audio;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.utils.SelectableListAdapter;

	class  SearchMusicSelectAllClickListener implements View.OnClickListener{
		final SearchMusicPage owner;

		private boolean selectAll=false;

		SearchMusicSelectAllClickListener(SearchMusicPage owner){
			this.owner = owner;
		}

		@Override
		public void onClick(View v) {
			if(this.selectAll){
				// Removal is called for every non-null audio, whether or not it was selected.
				for(Audio a: SearchMusicSelectAllClickListener.this.owner.audios){
					if(a!=null){
						a.selected = false;
						AddMusicPage.getInstance().removeAudio(a);
					}
				}
				this.selectAll = false;
			}else{
				for(Audio a: SearchMusicSelectAllClickListener.this.owner.audios){
					if(a!=null && !a.selected){
						a.selected = true;
						AddMusicPage.getInstance().addAudio(a);
					}
				}
				this.selectAll = true;
			}
			// The list is redrawn after either branch, so the check marks follow the new flags.
			ListView list = this.owner.listView.getRefreshableView();
			HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) list
					.getAdapter();
			((SelectableListAdapter)headerViewListAdapter.getWrappedAdapter()).notifyDataSetChanged(); 
		}

	}
