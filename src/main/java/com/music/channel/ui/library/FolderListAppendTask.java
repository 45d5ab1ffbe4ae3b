/*
 * Appends a batch of folders to the owner's folders list, then notifies the folder list's wrapped
 * adapter so the rows redraw.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.Folder;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;

class FolderListAppendTask implements Runnable {
	final private UsbStoragePage owner;
	final private ArrayList items;
	FolderListAppendTask(UsbStoragePage owner,ArrayList items){
		this.owner = owner;
		this.items = items;
	}
	@SuppressWarnings("unchecked")
    @Override
    public void run() {
        // A null batch adds nothing, yet the adapter is still notified.
        if(items != null){
            // Every element must be a Folder; because the cast is unchecked, any other element
            // throws ClassCastException in this loop.
            for(Folder folder: (ArrayList<Folder>) items){
                owner.folders.add(folder);
            }
        }
        ((SelectableListAdapter) (((HeaderViewListAdapter) owner.folderListView.getRefreshableView().getAdapter()).getWrappedAdapter())).notifyDataSetChanged();
    }

}
