/*
 * Moves the fragment's list back to its first row: the input adapter marks position 0 as selected
 * and redraws, then the list view selects row 0 as well.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.utils.SelectableListAdapter;

class ResetSelectionTask implements Runnable
{
	final PlayAllLoadListener parent;

	ResetSelectionTask( PlayAllLoadListener parent )
	{
		this.parent = parent;
	}

	public void run()
	{
		( (SelectableListAdapter)parent.outer.outer.fragment.listView.getInputAdapter( ) ).setSelectedPostion( 0 );
		( (SelectableListAdapter)parent.outer.outer.fragment.listView.getInputAdapter( ) ).notifyDataSetChanged( );
		parent.outer.outer.fragment.listView.setSelection( 0 );
	}
}
