/*
 * Starts the current playlist from track 1. When the player is already on this playlist (source
 * PLAYLIST with a source type equal to the title), it skips within the queue and PlayAllCallback
 * finishes the job. Otherwise it sends a playlist URI with tracknr=1 and play. Nothing happens
 * when the manager has no playing info.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.cache.list.AudioListState;

class PlayAllClickListener implements View.OnClickListener {

	final ChannelAudioPage fragment;
	
	PlayAllClickListener(ChannelAudioPage fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onClick(View view) {
		AudioListState playingInfo = MiSoundManager.getInstance().getPlayingInfo();
		if(playingInfo!=null){
			
			if("PLAYLIST".equals(playingInfo.sourceName)){
				if(fragment.playlist!=null){
					if(playingInfo.sourceType!=null
						&& fragment.playlist!=null
						&& playingInfo.sourceType.equals(fragment.playlist.title)){
						MiSoundManager.getInstance().skipTo(1,new PlayAllCallback(this,playingInfo));
					}else if(fragment.playlist!=null&&fragment.playlist.title!=null){
						String listId = fragment.playlist.title;
						// The list id is the part after the colon only when the title splits into
						// exactly two parts; for example, "a:b" gives "b", and any other title is
						// used whole.
						String[] split = fragment.playlist.title.split(":");
						if(split!=null&&split.length==2){
							listId = split[1];
						}
						
						//保存新列表到播放器
						MiSoundManager.getInstance().setAVTransportURI("x-mi://sys/playlist?id=" + listId + "#tracknr=" + 1 + ",play", "", new ReloadListCallback(this));
					}
				}
			}else if(fragment.playlist!=null&&fragment.playlist.title!=null){
				String listId = fragment.playlist.title;
				String[] split = fragment.playlist.title.split(":");
				if(split!=null&&split.length==2){
					listId = split[1];
				}
				
				//保存新列表到播放器
				MiSoundManager.getInstance().setAVTransportURI("x-mi://sys/playlist?id=" + listId + "#tracknr=" + 1 + ",play", "", new ReloadListCallback(this));
			}
		}
	}
}
