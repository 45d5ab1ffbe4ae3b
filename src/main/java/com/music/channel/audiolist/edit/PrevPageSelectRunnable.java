/*
 * Ends the list view's loading state, then selects the row at the sub-offset that
 * PrevPageLoadCallback passed in.
 */
package com.music.channel.audiolist.edit;

class PrevPageSelectRunnable implements Runnable
{
	final PrevPageLoadCallback parent;

	final int position;

	PrevPageSelectRunnable(PrevPageLoadCallback parent, int position)
	{
		this.parent = parent;
		this.position = position;
	}

	public void run()
	{
		// The selection is set after loading ends; for a sub-offset of 20, row 20 is selected.
		parent.owner.page.listView.notifyLoadCompleted( );
		parent.owner.page.listView.setSelection( position );
	}
}
