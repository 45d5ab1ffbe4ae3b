/*
 * Carries a progress and duration pair captured at construction and passes both to
 * updateProgressInner when run.
 */
package com.music.channel.audiolist.edit;

class ProgressUpdateRunnable implements Runnable {

	final ChannelAudioPage fragment; 

	final int progress;
	final int duration;

	ProgressUpdateRunnable(ChannelAudioPage fragment , final int progress, final int duration) {
		this.fragment = fragment;
		this.progress = progress;
		this.duration = duration;
	}

	@Override
	public void run() {
		fragment.updateProgressInner(progress, duration);
	}
	
	
}
