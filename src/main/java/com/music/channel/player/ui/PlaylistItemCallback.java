/*
 * Renders one song row of the play list from its path and title2; the selected row is highlighted,
 * shows the progress line and playing icon, and becomes the audio's thumbView. Songs that are
 * disabled and lack an mdnsUrl URL are then greyed out over whatever the selection styling set.
 */
package com.music.channel.player.ui;

import android.view.View;
import android.view.ViewGroup;

import com.music.channel.ChannelConstants;
import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class PlaylistItemCallback implements SelectableListAdapter.ItemRenderer {
	final PlayerPanel page;
	
	PlaylistItemCallback(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void onRenderView(int index, int selectedIndex, View view, Object data) {
		Audio audio = (Audio) data;
		if (audio != null) {
			ViewFinder.$(view, R.id.title).setText(audio.path);
			// A null or empty title2 clears desc, so a row view that showed another song drops its
			// text.
			if (audio.title2 != null && !audio.title2.equals("")) {
				ViewFinder.$(view, R.id.desc).setText(audio.title2);
			} else {
				ViewFinder.$(view, R.id.desc).setText("");
			}
			ViewFinder.$((ViewGroup) view, R.id.image).gone();
			
			if (index == selectedIndex) {
				ViewFinder.$(view, R.id.title).setSelected(true);
				ViewFinder.$(view, R.id.title).setTextColor(0xfff54b34);
				ViewFinder.$(view, R.id.desc).setTextColor(0xfff54b34);
				// thumbView points at the row only while it is selected and is set to null
				// otherwise, so it follows the current row.
				audio.thumbView = view;
				ViewFinder.$(view, R.id.progress_line).show();
				boolean isPlaying = "PLAYING".equals(MiSoundManager.getInstance().getPlayingState());
				// While skipStop is set, the playing icon stays hidden even if the player state
				// reads PLAYING.
				if (isPlaying && !page.skipStop) {
					ViewFinder.$(view, R.id.playing).show();
				} else {
					ViewFinder.$(view, R.id.playing).hide();
				}
				// The button in songListContainer shows only for a selected song whose URL has
				// this prefix.
				if (audio.audioUrl != null && audio.audioUrl.startsWith("x-mi://cp/track?cp=1203&")) {
					ViewFinder.$((View) page.songListContainer, R.id.btn_xiami).show();
				} else {
					ViewFinder.$((View) page.songListContainer, R.id.btn_xiami).gone();
				}
			} else {
				ViewFinder.$(view, R.id.title).setSelected(false);
				ViewFinder.$(view, R.id.title).setTextColor(0xff1a1a1a);
				ViewFinder.$(view, R.id.desc).setTextColor(0xffb3b3b3);
				ViewFinder.$(view, R.id.playing).hide();
				audio.thumbView = null;
				ViewFinder.$(view, R.id.progress_line).gone();
			}
			// Runs after the selection styling so a disabled song looks disabled even when
			// selected; the condition is the opposite of the one that lets
			// MusicListItemClickListener play a song.
			if (!ChannelConstants.isTrackEnabled(audio.status) && 
					(audio.audioUrl == null || !audio.audioUrl.startsWith(page.mdnsUrl))) {
				ViewFinder.$(view, R.id.title).setSelected(false);
				ViewFinder.$(view, R.id.title).setTextColor(0xffc1c1c1);
				ViewFinder.$(view, R.id.desc).setTextColor(0xffc1c1c1);
				ViewFinder.$(view, R.id.playing).hide();
			}
		}
	}
}
