/*
 * Fills one row of the track list from an Audio: its texts, cover image, check button and
 * play/pause button. The buttons are wired to the owner page's shared listeners, and the row's
 * Audio is stored as their view tag. The row whose position equals the adapter's selected position
 * is drawn as the playing row, with a progress line and a pause icon, and its view is stored in
 * Audio.itemView so progress updates can find it. Every other row clears that field.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AudioItemRenderer implements SelectableListAdapter.ItemRenderer {

	final AudioListPage owner;
	
	AudioItemRenderer(AudioListPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRenderView(int position, int selectedPosition, View itemView,
			Object object) {
		Audio data = (Audio) object;
		if(data != null) {
			ViewFinder.$((ViewGroup)itemView, R.id.title).setText(data.path);
			ViewFinder.$((ViewGroup)itemView, R.id.desc).setText(data.title2);
			ImageView icon = (ImageView) ViewFinder.$((ViewGroup)itemView, R.id.image).get();
			((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(icon, R.drawable.list_cover_default);
			// The default cover set just above gives a recycled row a fresh image. A real cover is
			// loaded only for tracks with positive row and track ids and at least one cover URL.
			if(data.rowId > 0 && data.trackId > 0 
					&& ((MiSoundActivity) owner.context).imageLoader != null && data.coverUrls.size() > 0) {
				icon.setTag(data);
				((MiSoundActivity) owner.context).imageLoader.loadLocalImage(icon, data.rowId, data.trackId, false);
			}
			ViewFinder.$(itemView, R.id.btn_check).setSelected(data.selected);
			ViewFinder.$(itemView, R.id.btn_check).setTag(data);
			ViewFinder.$(itemView, R.id.btn_check).setOnClickListener(owner.checkListener);
			ViewFinder.$(itemView, R.id.btn_paly_pause_container).setTag(data);
			ViewFinder.$(itemView, R.id.btn_paly_pause_container).setOnClickListener(owner.playPauseListener);
			ImageView playPauseIcon = (ImageView) ViewFinder.$((ViewGroup)itemView, R.id.btn_paly_pause).get();
			if(selectedPosition == position) {
				ViewFinder.$(itemView, R.id.title).setTextColor(-701644);
				ViewFinder.$(itemView, R.id.title).setSelected(true);
				ViewFinder.$(itemView, R.id.desc).setTextColor(-701644);
				// ProgressUpdateTask writes playback progress into this view; it starts from the
				// listener's last position and duration.
				data.itemView = itemView;
				((ProgressLine) ViewFinder.$(itemView, R.id.progress_line).get()).setBoth(owner.progressListener.currentPosition, owner.progressListener.currentDuration);
				ViewFinder.$(itemView, R.id.progress_line).show();
				((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(playPauseIcon, R.drawable.list_item_pause_selector);
			} else {
				ViewFinder.$(itemView, R.id.title).setTextColor(-15066598);
				ViewFinder.$(itemView, R.id.title).setSelected(false);
				ViewFinder.$(itemView, R.id.desc).setTextColor(-15066598);
				// Cleared so progress updates don't land on a recycled view that now shows another
				// track.
				data.itemView = null;
				ViewFinder.$(itemView, R.id.progress_line).gone();
				((MiSoundActivity) this.owner.context).imageLoader.loadDrawableByResId(playPauseIcon, R.drawable.list_item_play_selector);
			}
		}
	}

}
