/*
 * Appends a batch of AlbumOrRadio items to the list page's radios and then refreshes its list
 * adapter. RadioListPage.showRadios posts it through run.
 */
package com.music.channel.radio.search;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.music.channel.data.AlbumOrRadio;
import com.music.channel.utils.SelectableListAdapter;

import java.util.ArrayList;
import java.util.Iterator;

class AddRadiosTask implements Runnable {
	final ArrayList radios;
	final RadioListPage page;
	
	AddRadiosTask(final RadioListPage page, final ArrayList radios) {
		this.page = page;
		this.radios = radios;
	}
	
	@Override
	public void run() {
        if (radios != null && radios.size() > 0) {
        	// Numbering continues from the current size, so three items added to a page that holds
        	// 30 get sortOrder 30, 31 and 32.
        	int sortOrder = page.radios.size();
        	AlbumOrRadio audio = null;
        	for (Iterator i = radios.iterator(); i.hasNext();) {
        		audio = (AlbumOrRadio)i.next();
        		audio.sortOrder = sortOrder;
        		page.radios.add(audio);
        		++sortOrder;
        	}
        }
    
        ((SelectableListAdapter)(((HeaderViewListAdapter)(((ListView)page.pullListView.getRefreshableView()).getAdapter())).getWrappedAdapter())).notifyDataSetChanged();
	}
}
