/*
 * Binds one row of the search result list. The row can hold an Audio or an AlbumOrRadio item, and
 * both kinds fill the title and description, set a placeholder cover chosen by the item's type,
 * then request the small cover URL. Both kinds route clicks on the play/pause container to the
 * page's itemClickListener. Only album or radio rows show the check button, wired to the page's
 * tagClickListener. The row whose group equals pos is drawn as current, in the accent colour with
 * the pause icon, and the other rows get dark text and the play icon.
 */
package com.music.channel.radio.search;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.data.Audio;
import com.music.channel.data.MediaItem;
import com.music.channel.utils.ProgressLine;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AudioRadioItemRenderer implements SelectableListAdapter.ItemRenderer {

	final SearchResultPage parent;
	AudioRadioItemRenderer(SearchResultPage parent) {
		this.parent = parent;
	}

	@Override
	public void onRenderView(int group, int pos, View view, Object object) {
		
		MediaItem item = (MediaItem)object;
		// A null item returns at once and leaves the recycled view exactly as it was.
		if (item == null) return;

		if (item instanceof Audio) {
			Audio audio = (Audio)item;
			// The title is parsed as HTML from coverUrl when it is set, otherwise from path, and
			// the description comes from title2.
			if (audio.coverUrl != null)
				ViewFinder.$(view, R.id.title).setText(Html.fromHtml(audio.coverUrl));
			else
				ViewFinder.$(view, R.id.title).setText(Html.fromHtml(audio.path));
			ViewFinder.$(view, R.id.desc).setText(audio.title2);

			ImageView image = (ImageView)ViewFinder.$((ViewGroup)view, R.id.image).get();
			int res = R.drawable.list_cover_default;
			// Each listed type code swaps the default placeholder for its own drawable, and any
			// other code keeps list_cover_default. The placeholder is loaded first, so a later
			// cover URL load can replace it.
			if (audio.type == 1201) {
				res = R.drawable.list_cover_lizhi;
			} else if (audio.type == 1202) {
				res = R.drawable.list_cover_ximalaya;
			} else if (audio.type == 1204) {
				res = R.drawable.list_cover_qingting;
			} else if (audio.type == 1206) {
				res = R.drawable.list_cover_kaola;
			}
			((MiSoundActivity)parent.context).imageLoader.loadDrawableByResId(image, res);
			if (audio.getCoverUrlSmall() != null)
				if (((MiSoundActivity)parent.context).imageLoader != null)
					((MiSoundActivity)parent.context).imageLoader.loadImage(image, audio.getCoverUrlSmall(), false);

			// Audio rows hide the check button, so a recycled view that showed it for a radio row
			// does not keep it.
			ViewFinder.$(view, R.id.btn_check).gone();
		} else if (item instanceof AlbumOrRadio) {
			AlbumOrRadio radio = (AlbumOrRadio)item;
			// Unlike the Audio branch, a null coverUrl sets path as plain text, without HTML
			// parsing. The description here comes from artist.
			if (radio.coverUrl != null)
				ViewFinder.$(view, R.id.title).setText(Html.fromHtml(radio.coverUrl));
			else
				ViewFinder.$(view, R.id.title).setText(radio.path);
			ViewFinder.$(view, R.id.desc).setText(radio.artist);

			ImageView image = (ImageView)ViewFinder.$((ViewGroup)view, R.id.image).get();
			int res = R.drawable.list_cover_default;
			if (radio.type == 1201) {
				res = R.drawable.list_cover_lizhi;
			} else if (radio.type == 1202) {
				res = R.drawable.list_cover_ximalaya;
			} else if (radio.type == 1204) {
				res = R.drawable.list_cover_qingting;
			} else if (radio.type == 1206) {
				res = R.drawable.list_cover_kaola;
			}
			((MiSoundActivity)parent.context).imageLoader.loadDrawableByResId(image, res);
			if (radio.getCoverUrlSmall() != null)
				if (((MiSoundActivity)parent.context).imageLoader != null)
					((MiSoundActivity)parent.context).imageLoader.loadImage(image, radio.getCoverUrlSmall(), false);

			// The check button mirrors item.selected and carries the item as its tag, so the
			// shared tagClickListener can reach the item from the clicked view.
			ViewFinder.$(view, R.id.btn_check).show();
			ViewFinder.$(view, R.id.btn_check).setSelected(item.selected);
			ViewFinder.$(view, R.id.btn_check).setTag(item);
			ViewFinder.$(view, R.id.btn_check).setOnClickListener(parent.tagClickListener);
		}
		// This is set for both item kinds, so a click on the play/pause area reaches
		// itemClickListener with this row's item as the tag.
		ViewFinder.$(view, R.id.btn_paly_pause_container).setTag(item);
		ViewFinder.$(view, R.id.btn_paly_pause_container).setOnClickListener(parent.itemClickListener);

		ImageView btn = (ImageView)ViewFinder.$((ViewGroup)view, R.id.btn_paly_pause).get();
		// Equal group and pos mark the current row. For example, onRenderView(2, 2, ...) takes
		// this branch, while (2, 5) takes the else branch.
		if (group == pos) {
			// selected
			ViewFinder.$(view, R.id.title).setTextColor(0xFFF54B34);
			ViewFinder.$(view, R.id.title).setSelected(true);
			ViewFinder.$(view, R.id.desc).setTextColor(0xFFF54B34);

			// Only the selected Audio keeps its row view and shows the progress line with the
			// listener's last position and duration.
			if (item instanceof Audio) {
				((Audio)item).itemView = view;
				((ProgressLine)ViewFinder.$(view, R.id.progress_line).get()).setBoth(
						parent.progressListener.currentPosition,
						parent.progressListener.currentDuration);
				ViewFinder.$(view, R.id.progress_line).show();
			}
			((MiSoundActivity)parent.context).imageLoader.loadDrawableByResId(btn, R.drawable.list_item_pause_selector);
		} else {
			// not selected
			ViewFinder.$(view, R.id.title).setTextColor(0xFF1A1A1A);
			ViewFinder.$(view, R.id.title).setSelected(false);
			ViewFinder.$(view, R.id.desc).setTextColor(0xFF1A1A1A);

			// Non-current Audio rows drop their stored view, so a recycled view does not stay
			// linked to an item that is no longer current.
			if (item instanceof Audio) {
				((Audio)item).itemView = null;
			}
			// The progress line is hidden on every non-current row, including album or radio rows,
			// so a recycled view does not carry it over.
			ViewFinder.$(view, R.id.progress_line).gone();
			((MiSoundActivity)parent.context).imageLoader.loadDrawableByResId(btn, R.drawable.list_item_play_selector);
		}
	}

}
