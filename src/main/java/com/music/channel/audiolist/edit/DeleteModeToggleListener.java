/*
 * Toggles select-all on the channel audio page, dropping clicks that come within one second of the
 * last. Each accepted click flips page.modeChanging and sets every audio's selected flag to match.
 * The delete button is enabled and the count badge shown only while the mode is on, and the audio
 * list is then redrawn.
 */
package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ViewFinder;

class DeleteModeToggleListener implements View.OnClickListener
{
	final ChannelAudioPage page;

	DeleteModeToggleListener( ChannelAudioPage page )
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

			if( page.modeChanging )
			{
				for( Audio audio: page.audioList )
					audio.selected = false;
				page.modeChanging = false;
			}
			else
			{
				for( Audio audio: page.audioList )
					audio.selected = true;
				page.modeChanging = true;
			}

			ViewFinder.$( page.rootView, R.id.btn_delete_audio ).setEnabled( page.modeChanging );

			if( page.modeChanging )
			{
				// The badge shows the full list size because every item was just selected; for a
				// list of 12 audios it shows "12". The old animation is cleared so the new one
				// plays from its start.
				ViewFinder.$( page.rootView, R.id.delete_count ).show( );
				ViewFinder.$( page.rootView, R.id.delete_count ).setText(
						String.valueOf( page.audioList.size( ) ) );
				ViewFinder.$( page.rootView, R.id.delete_count ).clearAnimation( );
				ViewFinder.$( page.rootView, R.id.delete_count ).startAnimation( page.countAnimation );
			}
			else
			{
				ViewFinder.$( page.rootView, R.id.delete_count ).clearAnimation( );
				ViewFinder.$( page.rootView, R.id.delete_count ).gone( );
			}

			ViewFinder.$( page.rootView, R.id.audio_list_view ).notifyDataSetChanged( );
		}
	}
}
