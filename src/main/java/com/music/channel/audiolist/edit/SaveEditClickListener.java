/*
 * Saves edits on the channel audio page through saveEditResult(false), with a one-second click
 * guard. Nothing is saved when the page has no playlist or the playlist has no title.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

class SaveEditClickListener implements View.OnClickListener
{
	final ChannelAudioPage page;

	SaveEditClickListener( ChannelAudioPage page )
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

			if( page.playlist != null && page.playlist.title != null )
				page.saveEditResult( false );
		}
	}
}
