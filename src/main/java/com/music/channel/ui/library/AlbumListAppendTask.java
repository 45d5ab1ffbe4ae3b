/*
 * Appends a batch of AlbumOrRadio items to the USB storage page's album list, then redraws that
 * list through the SelectableListAdapter wrapped in its HeaderViewListAdapter.
 */
package com.music.channel.ui.library;

import android.widget.HeaderViewListAdapter;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

class AlbumListAppendTask implements Runnable {

	final UsbStoragePage owner;

	final ArrayList radios;

	AlbumListAppendTask(UsbStoragePage owner, ArrayList radios) {
		this.owner = owner;
		this.radios = radios;
	}

	@Override
	public void run() {
		// A null batch adds nothing, but the list is still redrawn.
		if (radios != null) {
			Iterator iterator = radios.iterator();

			while (iterator.hasNext()) {
				AlbumOrRadio radio = (AlbumOrRadio) iterator.next();
				this.owner.albums.add(radio);
			}
		}

		((SelectableListAdapter) (
						((HeaderViewListAdapter)
								(this.owner.albumListView.getRefreshableView().getAdapter())
				).getWrappedAdapter())
		).notifyDataSetChanged();
	}
}
