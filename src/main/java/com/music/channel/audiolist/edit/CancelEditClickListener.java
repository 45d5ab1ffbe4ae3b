/*
 * Cancels edits on the channel list page through saveEditResult(false), dropping clicks that come
 * less than one second after the previous one.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

class CancelEditClickListener implements View.OnClickListener
{
	final ChannelListPage page;

	CancelEditClickListener( ChannelListPage page )
	{
		this.page = page;
	}

	private long lastClickTime = 0;

	@Override
	public void onClick( @SuppressWarnings("unused") View v )
	{
		long time = System.currentTimeMillis( );
		// Every click resets the timer, even a dropped one, so clicks 500 ms apart keep being
		// dropped.
		if( time - lastClickTime < 1000 )
			lastClickTime = time;
		else
		{
			lastClickTime = time;
			page.saveEditResult( false );
		}
	}
}
