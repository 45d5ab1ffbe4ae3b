/*
 * Handles a tap on a channel list row, using the page's playlists, container, animation and edit
 * flag. In edit mode, a tap on any row but USB or aux flips the row's delete mark and then updates
 * the delete button and counter. Outside edit mode, a tap on an enabled row that is not aux opens
 * that channel's track list, unless the row is a stream owned by "1204". A tap on the USB row
 * while the speaker is still scanning shows a wait toast instead.
 */
package com.music.channel.audiolist.edit;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.ui.RootScreen;
import com.music.channel.player.ui.PlayingBarPage;
import com.music.channel.utils.ViewFinder;

class ChannelListItemClickListener
implements 
AdapterView.OnItemClickListener 
{

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final Playlist playlist = (Playlist)parent.getAdapter().getItem(position);
		
		// owner is dereferenced outside edit mode, so there rows without one ignore clicks.
		if(playlist == null || (playlist.owner == null && !adapter.editMode)) {
			return;
		}
		
		if(playlist == null || playlist.title == null) {
			return;
		}
		
		if(adapter.editMode) {
			if(!"usb".equals(playlist.description) && !"aux".equals(playlist.description)) {
				playlist.selected = 
					!playlist.selected;
				
				ViewFinder.$(view, R.id.btn_delete_check)
				.setSelected(playlist.selected);
				
				// The count is taken again over every playlist rather than adjusted by one, so
				// marks set elsewhere are counted too.
				int count = 0;
				for(Playlist item : adapter.playlists) {
					if(item.selected) {
						count ++;
					}
				}
				
				ViewFinder.$(adapter.container, R.id.btn_delete_channel)
				.setEnabled(count > 0);
				
				// For example, with two rows marked, the counter shows "2", and its animation
				// restarts on each tap.
				if(count > 0) {
					ViewFinder.$(adapter.container, R.id.delete_count)
					.show();
					
					ViewFinder.$(adapter.container, R.id.delete_count)
					.setText(String.valueOf(count));
					
					// Clearing first lets the animation replay when it is already running.
					ViewFinder.$(adapter.container, R.id.delete_count)
					.clearAnimation();
					
					ViewFinder.$(adapter.container, R.id.delete_count)
					.startAnimation(adapter.animationSet);
				} else {
					ViewFinder.$(adapter.container, R.id.delete_count)
					.clearAnimation();
					
					ViewFinder.$(adapter.container, R.id.delete_count)
					.gone();
				}
			}
		} else {
			if(!(playlist.owner.equals(String.valueOf(1204)) && "stream".equals(playlist.description))) {
				if(!"aux".equals(playlist.description) && playlist.isEnabled) {
					if("usb"
							.equals(playlist.description) && MiSoundManager
							.getInstance()
							.isUsbScanningStatus()) {
						RootScreen
						.getInstance()
						.showToast(R.string.scanning_please_wait, true);
					} else {
						// The page is switched to the channel's track list before that list is
						// given the playlist.
						PlayingBarPage
						.getInstance()
						.switchChildUI(PlayingBarPage.CHILD_ID_MUSIC_LIST_4_CHANNEL, false);
						
						ChannelAudioPage
						.getInstance()
						.setPlaylist(playlist);
					}
				}
			}
		}
	}
	
	final ChannelListPage adapter;
	ChannelListItemClickListener(ChannelListPage adapter) {
		this.adapter = adapter;
	}
}
