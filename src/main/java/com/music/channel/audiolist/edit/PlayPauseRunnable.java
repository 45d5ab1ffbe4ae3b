/*
 * Toggles playback from a state snapshot: PLAYING or TRANSITIONING pauses, PAUSED_PLAYBACK or
 * STOPPED plays, and any other pageId value, including null, does nothing.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.cache.list.AudioListState;

class PlayPauseRunnable implements Runnable {

	final PlaylistItemClickListener outer;
	final AudioListState playingInfo;
	
	PlayPauseRunnable(PlaylistItemClickListener outer ,AudioListState playingInfo) {
		this.outer=outer;
		this.playingInfo = playingInfo;
	}

	@Override
	public void run() {
		if("PLAYING".equals(playingInfo.pageId)||"TRANSITIONING".equals(playingInfo.pageId)){
			MiSoundManager.getInstance().pause();
		}else if("PAUSED_PLAYBACK".equals(playingInfo.pageId)||"STOPPED".equals(playingInfo.pageId)){
			MiSoundManager.getInstance().play();
		}
	}
}
