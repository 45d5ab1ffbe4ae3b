/*
 * Fills a recycled track row and wires its controls. It sets the title and subtitle, the default
 * cover followed by the optional small cover, and tags the check button and the play/pause
 * container with the Audio along with the owner's click listeners. The selected row gets highlight
 * colors, a visible progress line filled from the owner's playing progress listener, a pause icon,
 * and its view stored in audio.itemView. Every other row gets dark text, a hidden line, a play
 * icon and a cleared itemView.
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

class UsbStorageAudioItemRenderer implements SelectableListAdapter.ItemRenderer {
	final private UsbStoragePage owner;
    UsbStorageAudioItemRenderer(UsbStoragePage owner){
    	this.owner = owner;
    };

	@Override
	public void onRenderView(int position, int selected, View convertView,
			Object obj) {
		Audio audio = (Audio) obj;
		// A null item leaves the row untouched.
		if (audio != null) {
            ViewFinder.find((ViewGroup) convertView, R.id.title).setText(audio.path);
            ViewFinder.find((ViewGroup) convertView, R.id.desc).setText(audio.title2);

            ImageView cover = ViewFinder.find((ViewGroup) convertView, R.id.image).get();
            ((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(cover, R.drawable.list_cover_default);
            if (audio.getCoverUrlSmall() != null && ((MiSoundActivity) owner.context).imageLoader != null) {
                ((MiSoundActivity) owner.context).imageLoader.loadImage(cover, audio.getCoverUrlSmall(), false);
            }

            // The check state comes from audio.selected, which AudioSelectClickListener flips when
            // the item is clicked.
            ViewFinder.find(convertView, R.id.btn_check).setSelected(audio.selected);
            ViewFinder.find(convertView, R.id.btn_check).setTag(audio);
            ViewFinder.find(convertView, R.id.btn_check).setOnClickListener(owner.shuffleClickListener);

            // The container's tag carries this track to its click listener;
            // AudioPlayToggleClickListener reads v.getTag() as an Audio.
            ViewFinder.find(convertView, R.id.btn_paly_pause_container).setTag(audio);
            ViewFinder.find(convertView, R.id.btn_paly_pause_container).setOnClickListener(owner.playClickListener);
            ImageView playPauseIcon = ViewFinder.find((ViewGroup) convertView, R.id.btn_paly_pause).get();
            // Example: selected 5 at position 5 styles this row as playing; with selected -1,
            // every row takes the else branch.
            if(selected == position){
            	ViewFinder.find(convertView, R.id.title).setTextColor(0xFFF54B34);
            	ViewFinder.find(convertView, R.id.title).setSelected(true);
            	ViewFinder.find(convertView, R.id.desc).setTextColor(0xFFF54B34);

                // Keeping the view lets the play toggle reset this row's progress line. It stays
                // set only while the row is drawn as selected.
                audio.itemView = convertView;

                ProgressLine line = ViewFinder.find(convertView, R.id.progress_line).get();
                // The line starts from the position and duration held by the owner's progress
                // listener, so a redraw keeps the shown playback progress.
                line.setBoth(owner.playingProgressListener.currentPosition, owner.playingProgressListener.currentDuration);
                ViewFinder.find(convertView, R.id.progress_line).show();

                ((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(playPauseIcon, R.drawable.list_item_pause_selector);
            }else{
            	ViewFinder.find(convertView, R.id.title).setTextColor(0xFF1A1A1A);
            	ViewFinder.find(convertView, R.id.title).setSelected(false);
            	ViewFinder.find(convertView, R.id.desc).setTextColor(0xFF1A1A1A);

                // Cleared so that a recycled view no longer showing the selected track is not
                // treated as that track's row.
                audio.itemView = null;

                ViewFinder.find(convertView, R.id.progress_line).gone();

                ((MiSoundActivity) owner.context).imageLoader.loadDrawableByResId(playPauseIcon, R.drawable.list_item_play_selector);
            }
            
		}
		
		
		
	}

}
