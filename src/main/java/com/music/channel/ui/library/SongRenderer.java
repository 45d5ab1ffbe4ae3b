/*
 * Draws one song row for SelectableListAdapter: text, cover, check button and play button, and
 * marks the row at the selected position as the playing one. The selected row records its view in
 * Audio.itemView and shows the progress line, which ArtistSongsProgressUpdateRunnable then
 * updates; other rows clear itemView and hide the line. Both buttons carry the row's Audio as
 * their tag for SongCheckListener and SongPlayClickListener.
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

class SongRenderer implements SelectableListAdapter.ItemRenderer {
    final ArtistSongsPage owner;

    SongRenderer(ArtistSongsPage owner) {
        this.owner = owner;
    }

    /**
     * position lines up with Audio.count because addSongs numbers songs by their list index.
     */
    public void onRenderView(int selectedPosition, int position, View itemView, Object data) {
        Audio audio = (Audio) data;
        if (audio != null) {
            ViewFinder.$(itemView, R.id.title).setText(audio.path);
            ViewFinder.$(itemView, R.id.desc).setText(audio.title2);
            //image
            ImageView coverView = (ImageView) ViewFinder.$((ViewGroup) itemView, R.id.image).get();
            // Three audio type codes each pick their own placeholder cover; any other type gets
            // the default.
            int coverResId;
            if (audio.type == 1200) {
                coverResId = R.drawable.list_cover_xiaomi;
            } else if (audio.type == 1203) {
                coverResId = R.drawable.list_cover_xiami;
            } else if (audio.type == 1205) {
                coverResId = R.drawable.list_cover_kuke;
            } else {
                coverResId = R.drawable.list_cover_default;
            }

            ((MiSoundActivity) this.owner.context).imageLoader.loadDrawableByResId(coverView, coverResId);
            // When a small cover URL exists, it is loaded over the placeholder.
            if (audio.getCoverUrlSmall() != null && ((MiSoundActivity) this.owner.context).imageLoader != null) {
                ((MiSoundActivity) this.owner.context).imageLoader.loadImage(coverView, audio.getCoverUrlSmall(), false);
            }

            //check button
            ViewFinder.$(itemView, R.id.btn_check).setSelected(audio.selected);
            // The tags let the shared click listeners find this row's Audio without needing its
            // position.
            ViewFinder.$(itemView, R.id.btn_check).setTag(audio);
            ViewFinder.$(itemView, R.id.btn_check).setOnClickListener(this.owner.songCheckListener);
            //play button
            ViewFinder.$(itemView, R.id.btn_paly_pause_container).setTag(audio);
            ViewFinder.$(itemView, R.id.btn_paly_pause_container).setOnClickListener(this.owner.songClickListener);
            ImageView playPauseView = (ImageView) ViewFinder.$((ViewGroup) itemView, R.id.btn_paly_pause).get();
            // The selected row gets the highlight colors, the pause icon and a progress line
            // filled from the listener's last values, so a redrawn row does not wait for the next
            // update.
            if (position == selectedPosition) {
                ViewFinder.$(itemView, R.id.title).setTextColor(-701644);
                ViewFinder.$(itemView, R.id.title).setSelected(true);
                ViewFinder.$(itemView, R.id.desc).setTextColor(-701644);
                audio.itemView = itemView;
                ((ProgressLine) ViewFinder.$(itemView, R.id.progress_line).get()).
                        setBoth(this.owner.playProgressListener.currentPosition, this.owner.playProgressListener.currentDuration);
                ViewFinder.$(itemView, R.id.progress_line).show();
                ((MiSoundActivity) this.owner.context).imageLoader.loadDrawableByResId(playPauseView, R.drawable.list_item_pause_selector);
            } else {
                ViewFinder.$(itemView, R.id.title).setTextColor(-15066598);
                ViewFinder.$(itemView, R.id.title).setSelected(false);
                ViewFinder.$(itemView, R.id.desc).setTextColor(-15066598);
                // Clearing itemView keeps progress updates from reaching a view that no longer
                // shows the selected song.
                audio.itemView = null;
                ViewFinder.$(itemView, R.id.progress_line).gone();
                ((MiSoundActivity) this.owner.context).imageLoader.loadDrawableByResId(playPauseView, R.drawable.list_item_play_selector);
            }
        }

    }
}
