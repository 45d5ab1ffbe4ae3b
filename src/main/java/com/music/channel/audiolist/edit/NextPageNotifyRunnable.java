/*
 * Tells the channel list view that a next-page load has finished.
 */
package com.music.channel.audiolist.edit;

class NextPageNotifyRunnable implements Runnable
{
	final NextPageLoadCallback parent;

	NextPageNotifyRunnable(NextPageLoadCallback parent)
	{
		this.parent = parent;
	}

	public void run()
	{
		parent.owner.page.listView.notifyLoadCompleted( );
	}
}
