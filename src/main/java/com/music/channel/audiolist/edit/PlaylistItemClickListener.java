package com.music.channel.audiolist.edit;

import android.view.View;

import com.music.channel.MiSoundManager;
import com.music.channel.cache.list.AudioListState;
import com.music.channel.data.Playlist;

/**
 * The play button of a channel row (the row's Playlist is its tag). On the channel that is the
 * speaker's source it plays or pauses; on another channel it makes that channel the source and
 * plays it from its first track. The aux row selects the aux input.
 */
class PlaylistItemClickListener implements View.OnClickListener {

	final ChannelListPage panel;

	PlaylistItemClickListener(ChannelListPage panel) {
		this.panel = panel;
	}

	@Override
	public void onClick(View v) {
		Playlist playlist = (Playlist) v.getTag();
		if (playlist == null || playlist.title == null || !playlist.isEnabled) {
			return;
		}
		AudioListState playingInfo = MiSoundManager.getInstance().getPlayingInfo();
		String state = playingInfo != null ? playingInfo.pageId : null;
		boolean toggles = "PLAYING".equals(state) || "TRANSITIONING".equals(state)
				|| "PAUSED_PLAYBACK".equals(state) || "STOPPED".equals(state);
		if ("aux".equals(playlist.description)) {
			if ("aux".equals(panel.sourceType) && toggles) {
				panel.run(new PlayPauseRunnable(this, playingInfo));
				panel.run(new NotifyChannelListUpdatedRunnable(this));
			} else {
				MiSoundManager.getInstance().setAVTransportURI(MiSoundManager.URI_AuxTransport, "",
						new AuxPlaySelectCallback(this, playlist));
			}
			return;
		}
		boolean current = "playlist".equals(panel.sourceType) && playlist.title.equals(panel.playlistId);
		if (current && toggles) {
			panel.run(new PlayPauseRunnable(this, playingInfo));
			panel.run(new NotifyChannelListUpdatedRunnable(this));
			return;
		}
		// A title "PL:N" is played as playlist N; any other title is used whole.
		String listId = playlist.title;
		String[] split = playlist.title.split(":");
		if (split.length == 2) {
			listId = split[1];
		}
		String uri = MiSoundManager.URI_PlaylistTransport + listId + "#tracknr=1,play";
		if (current) {
			// The source already, with nothing to play or pause: loaded again.
			MiSoundManager.getInstance().setAVTransportURI(uri, "", new PlaylistRefreshCallback(this, playlist));
		} else {
			// The STOPPED that the old source reports first is not shown.
			panel.stopPending = true;
			MiSoundManager.getInstance().setAVTransportURI(uri, "", new PlaylistSelectCallback(this, playlist));
		}
	}
}
