/*
 * Opens the add-music flow for the page's playlist, with a one-second click guard. The main screen
 * switches to the add-music child and that page gets the playlist. That page then switches to its
 * music-service child, which also gets the playlist.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.ui.MainAppScreen;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.ui.library.MusicServicePage;

class OpenPlaylistClickListener implements View.OnClickListener
{
	final ChannelAudioPage page;

	OpenPlaylistClickListener( ChannelAudioPage page )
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

			// When the page has no playlist, the click is accepted but no screen is switched.
			if( page.playlist != null )
			{
				MainAppScreen.getInstance( ).switchChildUI( MainAppScreen.CHILD_ID_ADD_MUSIC, false );
				AddMusicPage.getInstance( ).setCurrentPlaylist( page.playlist );
				AddMusicPage.getInstance( ).switchChildUI( AddMusicPage.CHILD_ID_MUSIC_SERVICE, false );
				MusicServicePage.getInstance( ).setCurrentPlaylist( page.playlist );
			}
		}
	}

}
