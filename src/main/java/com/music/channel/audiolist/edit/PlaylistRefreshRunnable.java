/*
 * Merges fresh metadata into the fragment's Playlist object in place and redraws the header
 * titles.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.ViewFinder;

class PlaylistRefreshRunnable implements Runnable {

	final ChannelAudioPage fragment;
	final Playlist playlist;
	
	PlaylistRefreshRunnable(ChannelAudioPage fragment,Playlist playlist){
		this.fragment= fragment;
		this.playlist=playlist;
	}

	@Override
	public void run() {
		// Titles act as the match key: fields are copied only when both titles are equal, and the
		// title itself is never changed.
		if(fragment.playlist!=null&&playlist!=null&&playlist.title!=null&&playlist.title.equals(fragment.playlist.title)){
			fragment.playlist.path = playlist.path;
			fragment.playlist.createTime = playlist.createTime;
			fragment.playlist.type3 = playlist.type3;
			fragment.playlist.cover = playlist.cover;
			fragment.playlist.owner = playlist.owner;
			fragment.playlist.ownerName = playlist.ownerName;
			fragment.playlist.description = playlist.description;
		}
		
		// The header and edit titles are reset from playlist.path even when no fields were copied.
		if(fragment.playlist!=null){
			if(fragment.rootView!=null){
				ViewFinder.$(fragment.rootView, R.id.title).setText(fragment.playlist.path);
				ViewFinder.$(fragment.rootView, R.id.edit_title).setText(fragment.playlist.path);
			}
		}
	}
}
