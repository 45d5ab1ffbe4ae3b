/*
 * Runs after a skipTo from AudioListItemClickListener and calls play only if the pageId captured
 * before the skip was PAUSED_PLAYBACK or STOPPED; any other state gets no extra call.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.cache.list.AudioListState;
import com.music.channel.data.aidl.AidlMessage;

class PlayingCallback implements MiSoundManager.DataCallback {

	final AudioListItemClickListener outer;
	final AudioListState playingInfo;
	
	PlayingCallback(AudioListItemClickListener outer , AudioListState playingInfo){
		this.outer=outer;
		this.playingInfo = playingInfo;
	}
	
	@Override
	public void onCallback(AidlMessage result) {
		if("PAUSED_PLAYBACK".equals(playingInfo.pageId)||"STOPPED".equals(playingInfo.pageId)){
			MiSoundManager.getInstance().play();
		}
	}
}
