/*
 * Scrolls toward the end by selecting index audioList.size(), one past the last item, and is
 * skipped when listView is null.
 */
package com.music.channel.audiolist.edit;

class ChannelAudioScrollToEndRunnable implements Runnable {

	final ChannelAudioPage fragment;
	
	ChannelAudioScrollToEndRunnable(ChannelAudioPage fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void run() {
		int size = fragment.audioList.size();
		if(fragment.listView!=null){
			fragment.listView.setSelection(size);
		}
	}
}
