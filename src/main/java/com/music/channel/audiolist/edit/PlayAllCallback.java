/*
 * Follows the skip to track 1 issued by PlayAllClickListener. It calls play if playingInfo.pageId,
 * read before the skip, was PAUSED_PLAYBACK or STOPPED, then reloads the browsed list from offset
 * 0 with PlayAllLoadListener.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.cache.list.AudioListState;
import com.music.channel.data.aidl.AidlMessage;

class PlayAllCallback implements MiSoundManager.DataCallback {

	final PlayAllClickListener outer;
	final AudioListState playingInfo;
	
	PlayAllCallback(PlayAllClickListener outer,AudioListState playingInfo){
		this.outer=outer;
		this.playingInfo = playingInfo;
	}
	
	@Override
	public void onCallback(AidlMessage result) {
		if("PAUSED_PLAYBACK".equals(playingInfo.pageId)||"STOPPED".equals(playingInfo.pageId)){
			MiSoundManager.getInstance().play();
		}
		
		MiSoundManager.getInstance().getBrowsingAudioListByOffset(outer.fragment.playlist.title,outer.fragment.playlist.path,outer.fragment.playlist.description,0,true,new PlayAllLoadListener(this));
	}

}
