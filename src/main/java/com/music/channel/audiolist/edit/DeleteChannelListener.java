/*
 * Handles a delete press on a channel row. USB and aux channels are hidden again and a toast is
 * shown. Other channels that are in page.playlists are disabled and hidden, then sent to
 * reorderPlaylist with an empty second argument, and DeleteChannelCallback handles the reply.
 */
package com.music.channel.audiolist.edit;

import com.mobeta.android.dslv.DragSortSwipeListView;
import com.music.channel.R;
import com.music.channel.MiSoundManager;
import com.music.channel.cache.list.ChannelListInfo;
import com.music.channel.data.Playlist;
import com.music.channel.ui.RootScreen;

class DeleteChannelListener implements DragSortSwipeListView.l
{
	final ChannelListPage page;

	DeleteChannelListener(ChannelListPage page)
	{
		this.page = page;
	}

	public void onDeletePressed( int pos )
	{
		if( pos >= 0 )
		{
			// The adapter item is read at pos + 1, so a press on row 0 reads adapter item 1.
			Playlist item = (Playlist)page.listView.getAdapter( ).getItem( pos + 1 );

			if( item == null )
				return;

			if( "usb".equals( item.description ) || "aux".equals( item.description ) )
			{
				page.listView.hideCurrentItem( );
				RootScreen.getInstance( ).showToast( R.string.do_not_delete_this_channel, true );
			}
			else if( page.playlists != null && page.playlists.contains( item ) )
			{
				// A false isEnabled marks a delete that is still pending, so a second press on
				// that channel only shows a toast.
				if( !item.isEnabled )
					RootScreen.getInstance( ).showToast( R.string.being_deleted, true );
				else
				{
					item.isEnabled = false;
					page.listView.hideCurrentItem( );
	
					ChannelListInfo chanListInfo = MiSoundManager.getInstance( ).getChannelListInfo( );
	
					// With no title or a negative startOffset, no request is sent and the channel
					// is enabled again.
					if( item.title != null && chanListInfo.startOffset >= 0 )
					{
						// The position sent is startOffset + pos + 1; for example, 20 + 3 + 1
						// sends "24".
						MiSoundManager.getInstance( )
							.reorderPlaylist( String.valueOf( chanListInfo.startOffset + pos + 1 ), "", new DeleteChannelCallback(this, item) );
					}
					else
						item.isEnabled = true;
				}
			}
		}
	}
}
