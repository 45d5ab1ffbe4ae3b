/*
 * Handles a tap on a song in the play list: a playable song is skipped to and scrolled to a second
 * later, and any other song gives a toast saying why it can't play.
 */
package com.music.channel.player.ui;

import android.view.View;
import android.widget.AdapterView;

import com.music.channel.MiSoundManager;
import com.music.channel.R;
import com.music.channel.ChannelConstants;
import com.music.channel.cache.list.AudioListInfo;
import com.music.channel.data.Audio;
import com.music.channel.ui.RootScreen;

class MusicListItemClickListener implements AdapterView.OnItemClickListener {
	final PlayerPanel page;

	MusicListItemClickListener(PlayerPanel page) {
		this.page = page;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
		final Audio audio = (Audio) parent.getAdapter().getItem(position);
		if (audio != null) {
			// The mdnsUrl test comes before the mdnsBaseUrl one, so a URL matching both prefixes
			// plays instead of giving the offline toast.
			if (ChannelConstants.isTrackEnabled(audio.status)
					|| (audio.audioUrl != null && audio.audioUrl.startsWith(page.mdnsUrl))) {
				AudioListInfo listInfo = MiSoundManager.getInstance().getPlayingAudioListInfo();
				// skipStop is set before skipping; PlaylistItemCallback reads it to keep the
				// playing icon of the selected row hidden.
				page.skipStop = true;
				// The position is relative to the loaded page, so startOffset is added to get the
				// index in the whole list; offset 40 and position 3 skip to 43.
				MiSoundManager.getInstance().skipTo(
						listInfo.startOffset +position, new PlaySkipCallback(this));
				page.runDelayed(new ScrollToSelectedRunnable(this,position), 1000);
			} else if (audio.audioUrl != null && audio.audioUrl.startsWith(page.mdnsBaseUrl)) {
				RootScreen.getInstance().showToast(R.string.the_music_is_offline, true);
			} else if (audio.audioUrl != null && audio.audioUrl.startsWith("x-mi://ft//")) {
				RootScreen.getInstance().showToast(R.string.the_usb_device_removed, true);
			} else {
				RootScreen.getInstance().showToast(R.string.the_music_is_not_found, true);
			}
		}
	}
}
