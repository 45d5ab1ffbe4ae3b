/*
 * Applies a drag-and-drop move on the channel list page: the dragged channel is moved within
 * page.playlists and the list view is redrawn.
 */
package com.music.channel.audiolist.edit;

import com.mobeta.android.dslv.DragSortSwipeListView;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.utils.ViewFinder;

/**
 * 频道拖放事件监听
 */
class ChannelDragDropListener implements DragSortSwipeListView.h
{
	final ChannelListPage page;

	ChannelDragDropListener(ChannelListPage page)
	{
		this.page = page;
	}

	@SuppressWarnings( "deprecation" )
	public void drop( int position, int correction )
	{
		if( position != correction )
		{
			Playlist from = page.playlists.get( position );
			Playlist to = page.playlists.get( correction );

			if( from != null && to != null )
			{
				// The channel is removed first and then inserted at correction, which shifts the
				// channels in between; moving index 1 to 3 in [A,B,C,D] gives [A,C,D,B].
				page.playlists.remove( from );
				page.playlists.add( correction, from );

				ViewFinder.$(page.rootView, R.id.channel_list_view).notifyDataSetChanged( );
			}
		}
	}
}
