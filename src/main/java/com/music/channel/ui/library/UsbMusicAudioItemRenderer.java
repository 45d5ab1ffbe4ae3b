/*
 * Fills one list row from an Audio with its path, secondary title, cover image, check button and
 * play/pause button. The row whose position equals the adapter's selected position is drawn
 * highlighted, with a progress line and a pause icon. Every other row is drawn plain, with a play
 * icon.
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

class UsbMusicAudioItemRenderer implements SelectableListAdapter.ItemRenderer {
	
	final UsbMusicPage owner;
	UsbMusicAudioItemRenderer(UsbMusicPage owner) {
		this.owner = owner;
	}
	
	@Override
	public void onRenderView(int position, int selectedPosition, View itemView, Object object) {
		
		Audio audio = (Audio)object;
		// A null item leaves the row showing whatever the view last held.
		if(audio != null) {
			ViewFinder.$((ViewGroup)itemView, R.id.title).setText(audio.path);
			ViewFinder.$((ViewGroup)itemView, R.id.desc).setText(audio.title2);
			
			// The default cover is loaded first and replaced only when a small cover URL exists,
			// so a row without one does not keep the image of the item this view showed before.
			ImageView coverImageView = (ImageView)ViewFinder.$((ViewGroup)itemView, R.id.image).get();
			
			((MiSoundActivity)owner.context).imageLoader.loadDrawableByResId(coverImageView, R.drawable.list_cover_default);
			if(audio.getCoverUrlSmall() != null && ((MiSoundActivity)owner.context).imageLoader != null) {
				((MiSoundActivity)owner.context).imageLoader.loadImage(coverImageView, audio.getCoverUrlSmall(), false);
			}
			
			// The tags carry the Audio to ItemCheckClickListener and
			// UsbMusicPlayPauseClickListener, which read it back from the clicked view.
			ViewFinder.$(itemView, R.id.btn_check).setSelected(audio.selected);
			ViewFinder.$(itemView, R.id.btn_check).setTag(audio);
			ViewFinder.$(itemView, R.id.btn_check).setOnClickListener(owner.checkClickListener);
			
			ViewFinder.$(itemView, R.id.btn_paly_pause_container).setTag(audio);
			ViewFinder.$(itemView, R.id.btn_paly_pause_container).setOnClickListener(owner.playPauseClickListener);
			ImageView ppImageView = (ImageView)ViewFinder.$((ViewGroup)itemView, R.id.btn_paly_pause).get();
			if(selectedPosition == position) {
				ViewFinder.$(itemView, R.id.title).setTextColor(0xFFF54B34);
				ViewFinder.$(itemView, R.id.title).setSelected(true);
				ViewFinder.$(itemView, R.id.desc).setTextColor(0xFFF54B34);
				// Only the highlighted row keeps a view reference, which UsbMusicProgressUpdateTask and
				// UsbMusicPlayPauseClickListener use.
				audio.itemView = itemView;
				((ProgressLine)ViewFinder.$(itemView, R.id.progress_line).get()).setBoth(owner.playingProgressListener.currentPosition, owner.playingProgressListener.currentDuration);
				// The line starts from the listener's last position and duration, so a redrawn row
				// does not restart from zero.
				ViewFinder.$(itemView, R.id.progress_line).show();
				((MiSoundActivity)owner.context).imageLoader.loadDrawableByResId(ppImageView, R.drawable.list_item_pause_selector);
			} else {
				ViewFinder.$(itemView, R.id.title).setTextColor(0xFF1A1A1A);
				ViewFinder.$(itemView, R.id.title).setSelected(false);
				ViewFinder.$(itemView, R.id.desc).setTextColor(0xFF1A1A1A);
				// This is cleared because the Audio may have been highlighted when it was last
				// drawn; the play/pause click resets a progress line only through a non-null view.
				audio.itemView = null;
				ViewFinder.$(itemView, R.id.progress_line).gone();
				((MiSoundActivity)owner.context).imageLoader.loadDrawableByResId(ppImageView, R.drawable.list_item_play_selector);
			}
		}
	}
}
