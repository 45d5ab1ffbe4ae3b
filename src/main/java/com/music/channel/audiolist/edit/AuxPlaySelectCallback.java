/*
 * Once the request it was handed to completes, stores the playlist title and the "aux" source type
 * on the owner's panel, starts playback, then posts a channel list redraw through the panel.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AidlMessage;

/**
 * 选择aux源
 */
class AuxPlaySelectCallback implements MiSoundManager.DataCallback
{
	final Playlist playlist;

	final PlaylistItemClickListener owner;

	AuxPlaySelectCallback( PlaylistItemClickListener owner, Playlist playlist )
	{
		this.owner = owner;
		this.playlist = playlist;
	}

	public void onCallback( @SuppressWarnings("unused")AidlMessage arg )
	{
		// These fields are set before the redraw is posted, so the redraw reads the new playlistId
		// and sourceType.
		owner.panel.playlistId = playlist.title;
		owner.panel.sourceType = "aux";

		MiSoundManager.getInstance( ).play( );
		owner.panel.run( new NotifyAuxChannelListRunnable( this ) );
	}
}
