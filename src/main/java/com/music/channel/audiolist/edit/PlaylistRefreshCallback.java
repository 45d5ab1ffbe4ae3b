/*
 * Once the request it was handed to completes, stores the playlist title and the "playlist" source
 * type on the owner's panel and posts a refresh task; it does not start playback.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.data.Playlist;
import com.music.channel.data.aidl.AidlMessage;

/**
 * 刷新歌曲列表
 */
class PlaylistRefreshCallback implements MiSoundManager.DataCallback
{
	final Playlist playlist;

	final PlaylistItemClickListener owner;

	PlaylistRefreshCallback( PlaylistItemClickListener owner, Playlist playlist )
	{
		this.owner = owner;
		this.playlist = playlist;
	}

	public void onCallback( @SuppressWarnings("unused")AidlMessage arg )
	{
		owner.panel.playlistId = playlist.title;
		owner.panel.sourceType = "playlist";

		owner.panel.run( new RefreshNotifyChannelListRunnable( this ) );
	}
}
