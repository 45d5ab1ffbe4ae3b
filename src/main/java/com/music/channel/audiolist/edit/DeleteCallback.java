/*
 * Receives the player's answer to a delete request and hands the follow-up to fragment.run. A null
 * result or position -1 counts as failure: a toast is shown and HideEditRunnable leaves edit mode
 * with the list unchanged. Any other value goes to DeleteAudiosRunnable together with the audios
 * to remove.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.aidl.AidlMessage;
import com.music.channel.data.aidl.LongValue;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class DeleteCallback implements MiSoundManager.DataCallback {

	final ChannelAudioPage fragment;
	final ArrayList audios;
	
	DeleteCallback(ChannelAudioPage fragment,ArrayList audios){
		this.fragment=fragment;
		this.audios=audios;
	}
	
	@Override
	public void onCallback(AidlMessage result) {
		LongValue value = (LongValue)result;
		if(value==null||value.position==-1L){
			//fail
			RootScreen.getInstance().showToast(R.string.edit_music_list_failed,true);
			fragment.run(new HideEditRunnable(this));
		}else{
			fragment.run(new DeleteAudiosRunnable(this,value));
		}
	}
}
