/*
 * Hides the progress bar that LoadAudioListRunnable showed, whatever the success value, so a
 * failed load does not leave the bar on screen.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.cache.LoadCompletedListener;
import com.music.channel.ui.RootScreen;

class LoadCompleteHideProgress implements LoadCompletedListener {

	final LoadAudioListRunnable outer;
	
	LoadCompleteHideProgress(LoadAudioListRunnable outer){
		this.outer=outer;
	}
	
	@Override
	public void onLoadCompleted(int success) {
		RootScreen.getInstance().hideProgressBar();
	}
	
}
