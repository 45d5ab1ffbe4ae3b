/*
 * Applies a confirmed delete. It removes each Audio in the callback's list from
 * fragment.audioList, redraws the list if there was anything to remove, reports the remaining list
 * and the returned position to MiSoundManager, then leaves edit mode.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.data.aidl.LongValue;
import com.music.channel.utils.ViewFinder;

class DeleteAudiosRunnable implements Runnable {

	final DeleteCallback outer;
	final LongValue result;
	
	DeleteAudiosRunnable(DeleteCallback outer ,LongValue result){
		this.outer=outer;
		this.result=result;
	}


	@Override
	public void run() {
		if(outer.audios.size()>0){
			for(Object object:outer.audios){
				Audio audio = (Audio)object;
				outer.fragment.audioList.remove(audio);
			}
			
			ViewFinder.$(outer.fragment.rootView, R.id.audio_list_view).notifyDataSetChanged();
		}
		
		//notify\u5237\u65b0\u64ad\u653e\u5217\u8868
		MiSoundManager.getInstance().notifyDeleteOrSortAudios(outer.fragment.playlist.title,outer.fragment.audioList,result.position);
		outer.fragment.setEditMode(false);
	}
}
