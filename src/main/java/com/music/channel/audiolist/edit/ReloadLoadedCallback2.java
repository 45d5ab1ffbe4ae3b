package com.music.channel.audiolist.edit;

import com.music.channel.cache.LoadCompletedListener;

class ReloadLoadedCallback2 implements LoadCompletedListener
{
	final ReloadListCallback2 parent;

	ReloadLoadedCallback2( ReloadListCallback2 parent )
	{
		this.parent = parent;
	}

	/**
	 * Runs whatever errorCode is. The selection reset waits 1000 ms after loading ends.
	 */
	public void onLoadCompleted( @SuppressWarnings("unused")int errorCode )
	{
		parent.parent.fragment.runDelayed( new ResetSelectionRunnable22( this ), 1000 );
	}
}
