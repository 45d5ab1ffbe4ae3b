/*
 * Starts loading the playlist's audio list through MiSoundManager with the progress bar shown;
 * LoadCompleteHideProgress hides the bar when the load finishes.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.cache.list.AudioListState;
import com.music.channel.ui.RootScreen;

class LoadAudioListRunnable implements Runnable {

	final ChannelAudioPage fragment;

	LoadAudioListRunnable(ChannelAudioPage fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void run() {
		if(fragment.rootView!=null&&fragment.playlist!=null){
			RootScreen.getInstance().showProgressBar();
			AudioListState playingInfo = MiSoundManager.getInstance().getPlayingInfo();
			// The offset stays 0 unless this playlist is the one playing and 0 <= total < index.
			// For example, total 40 and index 55 give 40, while total 60 and index 55 give 0.
			int offset = 0;
			if(playingInfo!=null&&"PLAYLIST".equals(playingInfo.sourceName)&&fragment.playlist.title.equals(playingInfo.sourceType)){
				if(playingInfo.total>=0&&playingInfo.total<playingInfo.index){
					if(playingInfo.total>=0){
						offset = playingInfo.total;
					}
				}
			}
			MiSoundManager.getInstance().getBrowsingAudioListByOffset(fragment.playlist.title,fragment.playlist.path,fragment.playlist.description,offset,true,new LoadCompleteHideProgress(this));
		}
	}
	

}
