/*
 * After the request it was handed to completes, reloads the fragment's playlist audio list from
 * offset 0 using its title, path and description, and passes completion to ReloadLoadedCallback.
 */
package com.music.channel.audiolist.edit;

import com.music.channel.MiSoundManager;
import com.music.channel.data.aidl.AidlMessage;

class ReloadListCallback implements MiSoundManager.DataCallback
{
	final PlayAllClickListener parent;

	ReloadListCallback( PlayAllClickListener parent )
	{
		this.parent = parent;
	}

	public void onCallback( @SuppressWarnings("unused")AidlMessage msg )
	{
		MiSoundManager.getInstance( ).getBrowsingAudioListByOffset( parent.fragment.playlist.title, parent.fragment.playlist.path, parent.fragment.playlist.description, 0,
				true,
				new ReloadLoadedCallback( this ) );
	}
}
