/*
 * Once the play-all reload completes, whatever its success value, schedules ResetSelectionTask on
 * the fragment after 1000 ms.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.cache.LoadCompletedListener;

class PlayAllLoadListener implements LoadCompletedListener {

	final PlayAllCallback outer;
	
	PlayAllLoadListener(PlayAllCallback outer){
		this.outer = outer;
	}
	
	@Override
	public void onLoadCompleted(int success) {
		outer.outer.fragment.runDelayed(new ResetSelectionTask(this),1000L);
	}
}
