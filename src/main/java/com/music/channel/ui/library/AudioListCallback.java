/*
 * Receives the result of an album-list request for an AlbumListFragment and applies it through
 * fragment.run. A reply counts only when its requestId equals the fragment's lastLoadTime, so
 * answers to superseded loads are dropped. Success and failure both close the refresh indicator
 * and the progress bar; only success appends the results through appendAlbums.
 */
package com.music.channel.ui.library;

import com.music.channel.data.MediaItem;
import com.music.channel.source.cp.SourceCallbacks;
import com.music.channel.ui.RootScreen;

import java.util.ArrayList;

class AudioListCallback implements SourceCallbacks.ResultCallback {

    final AlbumListFragment fragment;

    AudioListCallback(AlbumListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onFailure(final long requestId, int errorType, String errorMsg) {
		fragment.run(new Runnable(){
			@Override
			public void run() {
				// A failure leaves the albums already loaded as they were.
				if(fragment.lastLoadTime == requestId) {
	    			/* stop refresh */
	    			if(fragment.listView!=null)
	    				fragment.listView.onRefreshComplete();
	    			
	    			/* hide the progress bar */
	    			RootScreen.getInstance().hideProgressBar();  			
				}
			}
		});
	}

	@Override
	public void onSuccess(final long requestId, MediaItem parentItem, final ArrayList<? extends MediaItem> results, long topIndex) {
		fragment.run(new Runnable(){
			@Override
			public void run() {
				if(fragment.lastLoadTime == requestId) {
	    			/* stop refresh */
	    			if(fragment.listView!=null)
		    			fragment.listView.onRefreshComplete(); 

	    			/* hide the progress bar */
	    			RootScreen.getInstance().hideProgressBar();
	    			
	    			/* append the Albums */
	    			AlbumListFragment.appendAlbums(fragment, results);
				}
			}
		});
	}
    
}
