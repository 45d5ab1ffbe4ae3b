package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Playlist;
import com.music.channel.player.ui.AddMusicPage;
import com.music.channel.ui.MainAppScreen;
import com.music.channel.ui.library.MusicServicePage;

/**
 * The create button of the channel list: opens the add-music page for a new channel. The channel
 * has no id yet, so adding music to it creates it on the speaker under its name ("Channel" and the
 * next number); it can be renamed later.
 */
class NewPlaylistClickListener implements View.OnClickListener {

	final ChannelListPage page;

	NewPlaylistClickListener(ChannelListPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		Playlist playlist = new Playlist();
		playlist.path = page.context.getString(R.string.channel) + " "
				+ (MiSoundManager.getInstance().getChannelListInfo().channelTotal + 1);
		MainAppScreen.getInstance().switchChildUI(MainAppScreen.CHILD_ID_ADD_MUSIC, false);
		AddMusicPage.getInstance().setCurrentPlaylist(playlist);
		AddMusicPage.getInstance().switchChildUI(AddMusicPage.CHILD_ID_MUSIC_SERVICE, false);
		MusicServicePage.getInstance().setCurrentPlaylist(playlist);
	}
}
