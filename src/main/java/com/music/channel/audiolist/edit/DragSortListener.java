/*
 * Moves an Audio inside fragment.audioList when a drag ends and keeps the adapter's selected
 * position on the same item.
 */
package com.music.channel.audiolist.edit;

import com.mobeta.android.dslv.DragSortSwipeListView;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class DragSortListener implements DragSortSwipeListView.h {

	final ChannelAudioPage fragment;
	
	DragSortListener(ChannelAudioPage fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void drop(int from, int to) {
		if(from!=to) {
			Audio fromAudio = (Audio)fragment.audioList.get(from);
			Audio toAudio = (Audio)fragment.audioList.get(to);
			if(fromAudio!=null&&toAudio!=null) {
				fragment.audioList.remove(fromAudio);
				fragment.audioList.add(to,fromAudio);

				SelectableListAdapter adapter = (SelectableListAdapter)fragment.listView.getInputAdapter();
				if(adapter!=null){
					int selectedPostion  = adapter.getSelectedPostion();
					// A dragged selected row takes the position to. Otherwise, a row moved across
					// the selection shifts it: with selected 2, a drag from 5 to 1 gives 3 and a
					// drag from 0 to 4 gives 1. Moves entirely above or below leave it unchanged,
					// and -1 stays -1.
					if(selectedPostion>=0){
						if(from==selectedPostion){
							adapter.setSelectedPostion(to);
						}else if(from>selectedPostion && to<=selectedPostion){
							selectedPostion++;
							adapter.setSelectedPostion(selectedPostion);
						}else if(from<selectedPostion && to>=selectedPostion){
							selectedPostion--;
							adapter.setSelectedPostion(selectedPostion);
						}
					}
				}
				
				ViewFinder.$(fragment.rootView, R.id.audio_list_view).notifyDataSetChanged();
			}
		}
	}
	
}
