/*
 * Handles taps on rows of the channel audio list in one of two modes set by fragment.editing. In
 * edit mode, a tap toggles the row's delete check and recounts the selected items, which drives
 * the delete button and the count badge. Otherwise, an unavailable track gets a toast. A visible
 * track is skipped to in the current queue or loaded from the playlist through MiSoundManager, and
 * then SelectPreviousRunnable moves the highlight. ignoreNextStop is set before each command and
 * is read by AudioRowRenderer when it draws the playing icon.
 */
package com.music.channel.audiolist.edit;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.ChannelConstants;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.cache.list.AudioListState;
import com.music.channel.data.Audio;
import com.music.channel.ui.RootScreen;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.ViewFinder;

class AudioListItemClickListener implements AdapterView.OnItemClickListener {

	final ChannelAudioPage fragment;
	
	AudioListItemClickListener(ChannelAudioPage fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Audio item = (Audio)parent.getAdapter().getItem(position);
		if (item != null) {
			if (fragment.editing) {
				item.selected = !item.selected;
				ViewFinder.$(view, R.id.btn_delete_check).setSelected(item.selected);
				
				// The count is rebuilt from the full list on every tap. A count of zero disables
				// delete and hides the badge.
				int selectCount = 0;
				for(Object object:fragment.audioList){
					Audio audio = (Audio)object;
					if(audio.selected){
						selectCount++;
					}
				}
				
				ViewFinder.$(fragment.rootView, R.id.btn_delete_audio).setEnabled(selectCount>0);
				if(selectCount>0){
					ViewFinder.$(fragment.rootView, R.id.delete_count).show();
					ViewFinder.$(fragment.rootView, R.id.delete_count).setText(String.valueOf(selectCount));
					// Clearing first lets the count animation restart on each tap instead of
					// running only on the first.
					ViewFinder.$(fragment.rootView, R.id.delete_count).clearAnimation();
					ViewFinder.$(fragment.rootView, R.id.delete_count).startAnimation(fragment.countAnimation);
				}else{
					ViewFinder.$(fragment.rootView, R.id.delete_count).clearAnimation();
					ViewFinder.$(fragment.rootView, R.id.delete_count).gone();
				}
			} else {
				ProgressLine line = (ProgressLine)ViewFinder.$(view, R.id.progress_line).get();
				line.setBoth(0, 0);
				
				
				if(!ChannelConstants.isTrackEnabled(item.status)&&(item.audioUrl==null||!item.audioUrl.startsWith(fragment.serverUrl))){
					if(item.audioUrl==null||!item.audioUrl.startsWith(fragment.mdnsUrl)){
						if(item.audioUrl!=null&&item.audioUrl.startsWith("x-mi://ft//")){
							RootScreen.getInstance().showToast(R.string.the_usb_device_removed,true);
						}else{
							RootScreen.getInstance().showToast(R.string.the_music_is_not_found,true);
						}
					}else{
						RootScreen.getInstance().showToast(R.string.the_music_is_offline,true);
					}
				}else if(item.visible){
					AudioListState playingInfo = MiSoundManager.getInstance().getPlayingInfo();
					if(playingInfo!=null){
						// This is the absolute track number in the browsed list; for example,
						// startOffset 20 and tapped position 3 give 23.
						int trackNumber = MiSoundManager.getInstance().getBrowsingAudioListInfo().startOffset + position;
						if("PLAYLIST".equals(playingInfo.sourceName)){
							if(fragment.playlist!=null){
								if(playingInfo.sourceType!=null
									&& fragment.playlist!=null
									&& playingInfo.sourceType.equals(fragment.playlist.title)){
									fragment.ignoreNextStop = true;
									MiSoundManager.getInstance().skipTo(trackNumber,new PlayingCallback(this,playingInfo));
								}else if(fragment.playlist!=null&&fragment.playlist.title!=null){
									String listId = fragment.playlist.title;
									// The part after the colon becomes the list id only when the
									// title has exactly one colon: "a:b" gives "b", while "a" or
									// "a:b:c" keep the whole title.
									String[] split = fragment.playlist.title.split(":");
									if(split!=null&&split.length==2){
										listId = split[1];
									}
									
									fragment.ignoreNextStop = true;
									
									//保存新列表到播放器
									MiSoundManager.getInstance().setAVTransportURI("x-mi://sys/playlist?id=" + listId + "#tracknr=" + trackNumber + ",play", "", new EmptyTransportCallback(this));
								}
							}
						}else if(fragment.playlist!=null&&fragment.playlist.title!=null){
							String listId = fragment.playlist.title;
							String[] split = fragment.playlist.title.split(":");
							if(split!=null&&split.length==2){
								listId = split[1];
							}
							
							fragment.ignoreNextStop = true;
							
							//保存新列表到播放器
							MiSoundManager.getInstance().setAVTransportURI("x-mi://sys/playlist?id=" + listId + "#tracknr=" + trackNumber + ",play", "", new EmptyTransportCallback(this));
						}
					}
					
					// This runs even when playingInfo is null, so the highlight moves although no
					// command was sent.
					fragment.run(new SelectPreviousRunnable(this,position));
				}
			}
		}
	}

}
