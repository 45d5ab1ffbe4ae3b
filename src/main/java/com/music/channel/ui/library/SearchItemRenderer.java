/*
 * Fills one search result row for SelectableListAdapter. It sets the texts, the cover and the
 * button listeners from an Audio. It then styles the row as selected or not by comparing the row
 * position with the adapter's selected position. The selected row's view is stored on the Audio so
 * that progress updates can find its progress line.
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

	class SearchItemRenderer implements SelectableListAdapter.ItemRenderer {
		final SearchMusicPage owner;
		SearchItemRenderer(SearchMusicPage owner){
			this.owner = owner;
		}

		@Override
		public void onRenderView(int position, int selectPosition,
				View itemView, Object item) {
			Audio audio = (Audio) item;
			// A null item leaves the row view exactly as it was recycled.
			if (audio != null) {
				ViewFinder.$(itemView, R.id.title).setText(audio.path);
				ViewFinder.$(itemView, R.id.desc).setText(audio.title2);
				ImageView coverImageView = (ImageView) ViewFinder.$((ViewGroup) itemView,
						R.id.image).get();
				// The default cover is used unless type is 1200, 1203 or 1205, each of which has
				// its own drawable. A non-null small cover URL then loads over that drawable.
				int coverResId = R.drawable.list_cover_default;
				if(audio.type == 1200){ 
					coverResId = R.drawable.list_cover_xiaomi;
				}else if(audio.type == 1203){ 
					coverResId = R.drawable.list_cover_xiami;
				}else if(audio.type == 1205){  
					coverResId = R.drawable.list_cover_kuke;
				}
				((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(coverImageView, coverResId); 
				if (audio.getCoverUrlSmall() != null
						&& ((MiSoundActivity) owner.context).imageLoader != null) {
					((MiSoundActivity) owner.context).imageLoader.loadImage(
							coverImageView, audio.getCoverUrlSmall(),
							false);
				} 
				// The audio is stored as the tag on the check button and on the play container, so
				// the page's shared listeners can tell which row was tapped.
				ViewFinder.$(itemView, R.id.btn_check).setSelected(audio.selected);
				ViewFinder.$(itemView, R.id.btn_check).setTag(audio);
				ViewFinder.$(itemView, R.id.btn_check).setOnClickListener(owner.checkClickListener);

				ViewFinder.$(itemView, R.id.btn_paly_pause_container)
				.setTag(audio);
				ViewFinder.$(itemView, R.id.btn_paly_pause_container)
				.setOnClickListener(owner.playClickListener);
				ImageView playView = (ImageView) ViewFinder.$((ViewGroup) itemView,
						R.id.btn_paly_pause).get();
				// The selected row gets the selected text colours, a visible progress line seeded
				// from the progress listener's currentPosition and currentDuration, and the pause
				// icon.
				if (selectPosition == position) { 
					ViewFinder.$(itemView, R.id.title).setTextColor(
							0xFFF54B34);  
					ViewFinder.$(itemView, R.id.title).setSelected(true);
					ViewFinder.$(itemView, R.id.desc).setTextColor(
							0xFFF54B34);
					// SearchMusicProgressUpdateRunnable reaches the progress line through this
					// stored view.
					audio.itemView = itemView;
					((ProgressLine) ViewFinder.$(itemView, R.id.progress_line)
					.get()).setBoth(
							owner.playingProgressListener.currentPosition,
							owner.playingProgressListener.currentDuration);
					ViewFinder.$(itemView, R.id.progress_line).show(); 
					((MiSoundActivity) owner.context).imageLoader
					.loadDrawableByResId(playView,
							R.drawable.list_item_pause_selector);
				} else {
					ViewFinder.$(itemView, R.id.title).setTextColor(
							0xFF1A1A1A);
					ViewFinder.$(itemView, R.id.title).setSelected(false);
					ViewFinder.$(itemView, R.id.desc).setTextColor(
							0xFF1A1A1A);
					// Clearing itemView on rows that are not selected lets progress updates and
					// the play click listener skip them.
					audio.itemView = null;
					ViewFinder.$(itemView, R.id.progress_line).gone(); 
					((MiSoundActivity) owner.context).imageLoader
					.loadDrawableByResId(playView,
							R.drawable.list_item_play_selector);
				}
			}
		}

	}
