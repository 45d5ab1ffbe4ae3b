/*
 * Fills one single-music row from an Audio: the title and description text, the cover art, the
 * check button and play-pause area wired to the page's listeners, and a highlight for the selected
 * row. The selected row shows a progress line fed from the page's progress listener and a pause
 * icon; other rows hide the progress line and show a play icon.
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

class AudioRowRenderer implements SelectableListAdapter.ItemRenderer {
    final PhoneStoragePage page;

    AudioRowRenderer(PhoneStoragePage page) {
        this.page = page;
    }

	@Override
	public void onRenderView(int row, int selectedRow, View itemView, Object object) {
		// get audio object
		Audio audio = (Audio) object;
		
		if (audio != null) {
			// set main title
			ViewGroup parent = (ViewGroup) itemView;
			ViewFinder.$(parent, R.id.title).setText(audio.path);
			ViewFinder.$(parent, R.id.desc).setText(audio.title2);
			ImageView image = (ImageView) ViewFinder.$(parent, R.id.image).get();
			
			// load album art
			MiSoundActivity activity = (MiSoundActivity) page.context;
			// The default cover goes in first, so a reused row view shows it rather than another
			// audio's art when no local image is loaded.
			activity.imageLoader.loadDrawableByResId(image, R.drawable.list_cover_default);
			
			// Local art is loaded only when both ids are positive and the audio has at least one
			// cover URL; the audio is stored as the image tag first.
			if (audio.rowId > 0 && audio.trackId > 0 && activity.imageLoader != null
					&& audio.coverUrls.size() > 0) {
				image.setTag(audio);
				
				activity.imageLoader.loadLocalImage(image, audio.rowId, audio.trackId, false);
			}
						
			// set add button state, tag and callback
			ViewFinder.$(itemView, R.id.btn_check).setSelected(audio.selected);
			ViewFinder.$(itemView, R.id.btn_check).setTag(audio);
			ViewFinder.$(itemView, R.id.btn_check).setOnClickListener(page.itemCheckListener);
			
			ViewFinder.$(itemView, R.id.btn_paly_pause_container).setTag(audio);
			ViewFinder.$(itemView, R.id.btn_paly_pause_container).setOnClickListener(page.playPauseListener);

			// find play pause button
			ImageView button;
			button = (ImageView) ViewFinder.$(parent, R.id.btn_paly_pause).get();
			
			// highlight the selected row
			if (selectedRow == row) {
				ViewFinder.$(itemView, R.id.title).setTextColor(0xfff54b34);
				ViewFinder.$(itemView, R.id.title).setSelected(true);
				ViewFinder.$(itemView, R.id.desc).setTextColor(0xfff54b34);

				// The selected audio keeps a reference to its row view; the other branch sets it
				// to null, so only the selected row's view is referenced.
				audio.itemView = itemView;
				
				ProgressLine progressLine = (ProgressLine) ViewFinder.$(itemView, R.id.progress_line).get();
				// The bar starts from the page's last known position and duration, so a redrawn
				// row does not restart at zero.
				progressLine.setBoth(this.page.playingProgressListener.currentPosition, 
						this.page.playingProgressListener.currentDuration);
				ViewFinder.$(itemView, R.id.progress_line).show();	// show progress only for the selected row

				activity.imageLoader.loadDrawableByResId(button, R.drawable.list_item_pause_selector);				
			} else {
				ViewFinder.$(itemView, R.id.title).setTextColor(0xff1a1a1a);
				ViewFinder.$(itemView, R.id.title).setSelected(false);
				ViewFinder.$(itemView, R.id.desc).setTextColor(0xff1a1a1a);
				
				audio.itemView = null;
				ViewFinder.$(itemView, R.id.progress_line).gone();	// show progress only for the selected row
				
				activity.imageLoader.loadDrawableByResId(button, R.drawable.list_item_play_selector);
			}
		}
	}
}
