/*
 * Once the request it was handed to completes, stores the playlist title and the "playlist" source
 * type on the owner's panel, then posts a channel list redraw so the new selection shows.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AidlMessage;

/**
 * 选择歌曲列表
 */
class PlaylistSelectCallback implements MiSoundManager.DataCallback
{
	final Playlist playlist;

	final PlaylistItemClickListener owner;

	PlaylistSelectCallback( PlaylistItemClickListener owner, Playlist playlist )
	{
		this.owner = owner;
		this.playlist = playlist;
	}

	public void onCallback( @SuppressWarnings("unused")AidlMessage arg )
	{
		owner.panel.playlistId = playlist.title;
		owner.panel.sourceType = "playlist";

		owner.panel.run( new NotifyChannelListRunnable( this ) );
	}
}
