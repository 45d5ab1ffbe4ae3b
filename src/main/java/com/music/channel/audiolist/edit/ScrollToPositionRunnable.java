/*
 * Scrolls so that position sits near the list's vertical middle; for example, height 800 with 20
 * dp converting to 40 px gives a top of 360. Before layout, when the height is 0, a fixed 250 px
 * is used.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.utils.DisplayUtils;

class ScrollToPositionRunnable implements Runnable {

	final ChannelAudioPage fragment;
	final int position;

	ScrollToPositionRunnable(ChannelAudioPage fragment,int position){
		this.fragment=fragment;
		this.position=position;
	}
	
	@Override
	public void run() {
		if(fragment.rootView!=null){
			int height = fragment.listView.getHeight();
			if(height>0){
				int top = height/2-DisplayUtils.dip2px(fragment.activity,20.0F);
				fragment.listView.setSelectionFromTop(position,top);
			}else{
				fragment.listView.setSelectionFromTop(position,250);
			}
		}
	}
}
