/*
 * Highlights the adapter row one before the tapped position and then redraws; for example, a tap
 * at 4 selects 3, and a tap at 0 gives -1, which highlights nothing.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.utils.SelectableListAdapter;

class SelectPreviousRunnable implements Runnable {

	final AudioListItemClickListener outer;
	final int position;
	
	SelectPreviousRunnable(AudioListItemClickListener outer,int position){
		this.outer = outer;
		this.position=position;
	}
	
	@Override
	public void run() {
		((SelectableListAdapter)
				outer.fragment.listView.getInputAdapter())
				.setSelectedPostion(position-1);
		((SelectableListAdapter)
				outer.fragment.listView.getInputAdapter())
				.notifyDataSetChanged();
	}
}
