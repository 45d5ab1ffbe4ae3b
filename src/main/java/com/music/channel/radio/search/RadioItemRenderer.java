/*
 * Fills one Audio row of the detail panel's list with its title, play or pause button and progress
 * line, styled by whether the row is the adapter's selected index.
 */
package com.music.channel.radio.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class RadioItemRenderer implements SelectableListAdapter.ItemRenderer {
	final RadioDetailPanel page;
	
	RadioItemRenderer(final RadioDetailPanel page) {
		this.page = page;
	}
	
	@Override
	public void onRenderView(final int index, final int selectedIndex, final View subView, final Object data) {
		final Audio audio = (Audio)data;

		if (null != audio) {
			ViewFinder.$(subView, R.id.title).setText(audio.path);
			// The play/pause container carries its Audio as a tag, so the shared
			// audioClickListener can tell which track was tapped.
			ViewFinder.$(subView, R.id.btn_paly_pause_container).setTag(audio);
			ViewFinder.$(subView, R.id.btn_paly_pause_container).setOnClickListener(page.audioClickListener);
			final ImageView btnPlay = (ImageView)ViewFinder.$((ViewGroup)subView, R.id.btn_paly_pause).get();
			if (selectedIndex == index) {
				ViewFinder.$(subView, R.id.title).setTextColor(-701644);
				ViewFinder.$(subView, R.id.title).setSelected(true);
				
				// The selected Audio keeps a reference to its row view, and the progress line
				// starts from the progress listener's last position and duration.
				audio.itemView = subView;
				((ProgressLine)ViewFinder.$(subView, R.id.progress_line).get()).setBoth(page.progressListener.currentPosition, page.progressListener.currentDuration);
				ViewFinder.$(subView, R.id.progress_line).show();
				((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(btnPlay, R.drawable.list_item_pause_selector);
				
			} else {
				ViewFinder.$(subView, R.id.title).setTextColor(-15066598);
				ViewFinder.$(subView, R.id.title).setSelected(false);
				
				// ListView reuses row views, so a row rendered as unselected drops this Audio's
				// link to it.
				audio.itemView = null;
				ViewFinder.$(subView, R.id.progress_line).gone();
				((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(btnPlay, R.drawable.list_item_play_selector);
			}
		}
	}

}
