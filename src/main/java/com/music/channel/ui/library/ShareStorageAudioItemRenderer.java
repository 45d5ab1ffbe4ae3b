/*
 * Fills one row of the share storage track list with a title, description, cover, check control
 * and play/pause control. The row at the adapter's selected position gets the highlighted look
 * with a progress line. The check and play/pause controls get the track as their tag and the
 * owning page's listeners, so those listeners can find the track from the clicked view.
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

class ShareStorageAudioItemRenderer implements SelectableListAdapter.ItemRenderer {
        final ShareStoragePage owner;

    ShareStorageAudioItemRenderer(ShareStoragePage arg){
        this.owner = arg;
    }

    /*
     * callback to render view.
     */
    @Override
    public void onRenderView(int selectedPosition, int position, View view,
            Object data) {
        Audio audio = (Audio)data;

        // A null item leaves the view untouched.
        if(audio != null){
            // The title line shows the track's path and the description line shows title2.
            ViewFinder.$((ViewGroup)view, R.id.title).setText(audio.path);
            ViewFinder.$((ViewGroup)view, R.id.desc).setText(audio.title2);
            // The default cover is loaded first, so the row shows it when the track has no small
            // cover URL and until the remote cover arrives.
            ImageView coverView = ViewFinder.$((ViewGroup)view, 
                    R.id.image).get();
            
            ((MiSoundActivity)owner.context).imageLoader.loadDrawableByResId(coverView,
                    R.drawable.list_cover_default);
            
            if(audio.getCoverUrlSmall() != null && ((MiSoundActivity)owner.context).imageLoader != null){
                ((MiSoundActivity)owner.context).imageLoader.loadImage(coverView, audio.getCoverUrlSmall(), false);
            }

            ViewFinder.$(view, R.id.btn_check).setSelected(audio.selected);
            ViewFinder.$(view, R.id.btn_check).setTag(audio);
            ViewFinder.$(view, R.id.btn_check).setOnClickListener(owner.checkClickListener);
            ViewFinder.$(view, R.id.btn_paly_pause_container).setTag(audio);
            ViewFinder.$(view, R.id.btn_paly_pause_container).setOnClickListener(owner.playPauseListener);
            
            ImageView playPauseImage = (ImageView)ViewFinder.$((ViewGroup)view, 
                    R.id.btn_paly_pause).get();
            // Only the row at the selected position is drawn as current. It gets red text, a
            // selected title, a visible progress line seeded from the progress listener's current
            // position and duration, and a pause icon.
            if(selectedPosition == position){
                ViewFinder.$(view, R.id.title).setTextColor(0xFFF54B34);
                ViewFinder.$(view, R.id.title).setSelected(true);
                ViewFinder.$(view, R.id.desc).setTextColor(0xFFF54B34);
                
                // The track holds a reference to its row only while that row is the selected one,
                // and the reference is cleared otherwise.
                audio.itemView = view;
                
                ProgressLine progressLine = (ProgressLine)ViewFinder.$(view, R.id.progress_line).get();
                progressLine.setBoth(owner.progressListener.currentPosition, 
                        owner.progressListener.currentDuration);
                
                ViewFinder.$(view, R.id.progress_line).show();
                
                ((MiSoundActivity)owner.context).imageLoader.loadDrawableByResId(playPauseImage,
                        R.drawable.list_item_pause_selector);
            }else{
                // Every other row is reset to dark text, a hidden progress line and a play icon,
                // so a view that was drawn as selected earlier loses that look.
                ViewFinder.$(view, R.id.title).setTextColor(0xFF1A1A1A);
                ViewFinder.$(view, R.id.title).setSelected(false);
                ViewFinder.$(view, R.id.desc).setTextColor(0xFF1A1A1A);
                
                audio.itemView = null;
                
                ViewFinder.$(view, R.id.progress_line).gone();
                
                ((MiSoundActivity)owner.context).imageLoader.loadDrawableByResId(playPauseImage,
                        R.drawable.list_item_play_selector);
            }
        }
    }

}
