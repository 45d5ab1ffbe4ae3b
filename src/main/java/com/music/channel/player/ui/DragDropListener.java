/*
 * Keeps the edit page's audio list and its highlighted row in step when the user drags a row to a
 * new place. It moves the Audio in the shared list, shifts the adapter's selected position to
 * match and then refreshes the list view.
 */
package com.music.channel.player.ui;

import com.mobeta.android.dslv.DragSortListView;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class DragDropListener implements DragSortListView.DropListener {
	final EditMusicListPage owner;
	DragDropListener (EditMusicListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void drop(int start, int end) {
		if (start != end) {
			Audio aud_start = owner.audios.get(start);
			Audio aud_end = owner.audios.get(end);
			if (aud_start != null && aud_end != null) {
				owner.audios.remove(aud_start);
				owner.audios.add(end, aud_start);
				
				// Update the selected position on adapter
				SelectableListAdapter listAdapter = (SelectableListAdapter)owner.listView.getInputAdapter();
				if (listAdapter != null) {
					// Moving a row shifts every row between start and end by one place. For
					// example, with row 3 selected, dragging row 5 to 1 makes the selection 4, and
					// dragging row 1 to 5 makes it 2. Dragging row 3 itself makes the selection
					// follow it to end.
					int fixedSelectedPostion = listAdapter.getSelectedPostion();
					if (fixedSelectedPostion >= 0) {
						if (start == fixedSelectedPostion) {
							fixedSelectedPostion = end;
							listAdapter.setSelectedPostion(fixedSelectedPostion);
						} else if (start > fixedSelectedPostion && end <= fixedSelectedPostion) {
							fixedSelectedPostion += 1;
							listAdapter.setSelectedPostion(fixedSelectedPostion);
						} else if (start < fixedSelectedPostion && end >= fixedSelectedPostion) {
							fixedSelectedPostion -= 1;
							listAdapter.setSelectedPostion(fixedSelectedPostion);
						}
					}
				}
				
				ViewFinder.find(owner.rootView, R.id.music_list_view).notifyDataSetChanged();
			}
		}
	}
}
