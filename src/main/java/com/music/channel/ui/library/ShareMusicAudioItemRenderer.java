/*
 * Draws one single-track row: path and title2 as text, a cover image, check and play buttons
 * tagged with the audio, and a highlighted style with a progress line when the adapter's two
 * positions match.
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

class ShareMusicAudioItemRenderer implements SelectableListAdapter.ItemRenderer {
	final ShareMusicPage page;
	
	ShareMusicAudioItemRenderer(ShareMusicPage page) {
		this.page = page;
	}
	
	@Override
	public void onRenderView(int actualPosition, int position, View view, Object obj) {
		Audio audio = (Audio)obj;
		if (audio != null) {
			ViewFinder.$((ViewGroup)view, R.id.title).setText(audio.path);
			ViewFinder.$((ViewGroup)view, R.id.desc).setText(audio.title2);
			
			// The default cover is loaded first, so an audio without a small cover URL still gets
			// a known image instead of whatever the view showed before.
			ImageView imageView = (ImageView)ViewFinder.$((ViewGroup)view, R.id.image).get();
			((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(
					imageView, R.drawable.list_cover_default);
			if (audio.getCoverUrlSmall() != null && ((MiSoundActivity)page.context).imageLoader != null) {
				((MiSoundActivity)page.context).imageLoader.loadImage(imageView, audio.getCoverUrlSmall(), false);
			}
			
			// Tagging both buttons with the audio lets one shared page listener per button serve
			// every row, reading the tapped audio from the tag.
			ViewFinder.$(view, R.id.btn_check).setSelected(audio.selected);
			ViewFinder.$(view, R.id.btn_check).setTag(audio);
			ViewFinder.$(view, R.id.btn_check).setOnClickListener(this.page.audioCheckListener);
			
			ViewFinder.$(view, R.id.btn_paly_pause_container).setTag(audio);
			ViewFinder.$(view, R.id.btn_paly_pause_container).setOnClickListener(this.page.audioPlayListener);
			
			ImageView playingImageView = (ImageView)ViewFinder.$((ViewGroup)view, R.id.btn_paly_pause).get();
			
			// 正在播放的条目高亮显示
			if (position == actualPosition) {
				ViewFinder.$(view, R.id.title).setTextColor(0xFFF54B34);
				ViewFinder.$(view, R.id.title).setSelected(true);
				ViewFinder.$(view, R.id.desc).setTextColor(0xFFF54B34);
				
				// Only the matching row keeps itemView pointing at its view; the other branch
				// clears it, so an audio drawn in a non-matching row holds no stale view.
				audio.itemView = view;
				
				((ProgressLine)ViewFinder.$(view, R.id.progress_line).get()).
					setBoth(this.page.playingProgressListener.currentPosition, 
							this.page.playingProgressListener.currentDuration);
				// The line is set from the page's progress listener values before it is shown, so
				// it starts at the last reported position and duration.
				ViewFinder.$(view, R.id.progress_line).show();
				
				((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(
						playingImageView, R.drawable.list_item_pause_selector);
			}
			else {
				ViewFinder.$(view, R.id.title).setTextColor(0xFF1A1A1A);
				ViewFinder.$(view, R.id.title).setSelected(false);
				ViewFinder.$(view, R.id.desc).setTextColor(0xFF1A1A1A);
				
				audio.itemView = null;
				
				// Non-matching rows remove the progress line with gone and show the play icon
				// instead of the pause icon.
				ViewFinder.$(view, R.id.progress_line).gone();
				
				((MiSoundActivity)page.context).imageLoader.loadDrawableByResId(
						playingImageView, R.drawable.list_item_play_selector);
			}
		}
	}
}
