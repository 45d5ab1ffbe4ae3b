/*
 * Handles leaving edit mode on the channel list page, with a one-second click guard. If any
 * channel is selected, or its sortType differs from its current index, the edit prompt menu opens
 * for the channel list. Otherwise edit mode simply ends.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.data.Playlist;
import com.music.channel.ui.MenuScreen;
import com.music.channel.menu.EditPromptMenu;

class EditModeClickListener implements View.OnClickListener
{
	final ChannelListPage page;

	EditModeClickListener( ChannelListPage page )
	{
		this.page = page;
	}

	private long lastClickTime = 0;

	@Override
	public void onClick( @SuppressWarnings("unused") View v )
	{
		long time = System.currentTimeMillis( );
		if( time - lastClickTime < 1000 )
			lastClickTime = time;
		else
		{
			lastClickTime = time;

			// A selected or moved channel means there are edits to confirm
			boolean editRequired = false;
			for( int i = 0; i < page.playlists.size( ); i++ )
			{
				Playlist item = page.playlists.get( i );
				// A channel with sortType 2 that now sits at index 1 counts as moved, and the scan
				// stops at the first such channel.
				if( item != null && ( item.selected || i != item.sortType ) )
				{
					editRequired = true;
					break;
				}
			}

			if( editRequired )
			{
				MenuScreen.getInstance( ).showMenuLayer( );
				MenuScreen.getInstance( ).switchChildUI( MenuScreen.CHILD_ID_MENU_FOR_EDIT_PROMPT, true );
				EditPromptMenu.getInstance( ).setEditType( EditPromptMenu.EditType.FROM_EDIT_TYPE_CHANNEL_LIST );
			}
			else
				page.setEditMode( false );
		}
	}
}
