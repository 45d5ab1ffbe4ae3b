/*
 * When the reload finishes, waits one second through the fragment's runDelayed and then resets the
 * list selection. The completion code is ignored.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.cache.LoadCompletedListener;

class ReloadLoadedCallback implements LoadCompletedListener
{
	final ReloadListCallback parent;

	ReloadLoadedCallback( ReloadListCallback parent )
	{
		this.parent = parent;
	}

	public void onLoadCompleted( @SuppressWarnings("unused")int errorCode )
	{
		parent.parent.fragment.runDelayed( new ReloadResetSelectionRunnable( this ), 1000 );
	}
}
