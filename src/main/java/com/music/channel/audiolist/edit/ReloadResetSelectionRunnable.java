/*
 * Moves the reloaded list back to its first row: the adapter marks position 0 as selected and
 * redraws, then the list view selects row 0.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.utils.SelectableListAdapter;

class ReloadResetSelectionRunnable implements Runnable
{
	final ReloadLoadedCallback parent;

	ReloadResetSelectionRunnable( ReloadLoadedCallback parent )
	{
		this.parent = parent;
	}

	public void run()
	{
		( (SelectableListAdapter)parent.parent.parent.fragment.listView.getInputAdapter( ) ).setSelectedPostion( 0 );
		( (SelectableListAdapter)parent.parent.parent.fragment.listView.getInputAdapter( ) ).notifyDataSetChanged( );
		parent.parent.parent.fragment.listView.setSelection( 0 );
	}
}
