/*
 * Fills one audio row of the album detail page. It shows a title and subtitle, picks a cover from
 * the audio's type code, and replaces it with the small cover URL when present. It also sets up a
 * check button and a play/pause button, both tagged with the audio. The row whose index equals
 * selection gets red text, a progress bar and a pause icon, and the audio keeps that row's view;
 * every other row gets dark text, no bar, a play icon and a cleared view reference.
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

class AudioRenderer implements SelectableListAdapter.ItemRenderer {

    final AlbumDetailPage owner;

    AudioRenderer(AlbumDetailPage albumDetailPage) {
        this.owner = albumDetailPage;
    }

    @Override
    public void onRenderView(int index, int selection, View view, Object object) {
        Audio audio = (Audio)object;
        if (audio != null)
        {
            ViewFinder.find(view, R.id.title).setText(audio.path);
            ViewFinder.find(view, R.id.desc).setText(audio.title2);
            ImageView imageView = (ImageView)ViewFinder.find((ViewGroup)view, R.id.image).get();
            // Each of the four listed type codes picks its own default cover; any other code keeps
            // list_cover_default. For example, 1203 gives list_cover_xiami.
            int resId = R.drawable.list_cover_default;
            if (audio.type == 1200)
            {
                resId = R.drawable.list_cover_xiaomi;
            }
            else if (audio.type == 1203)
            {
                resId = R.drawable.list_cover_xiami;
            }
            else if (audio.type == 1205)
            {
                resId = R.drawable.list_cover_kuke;
            }
            else if (audio.type == 1207)
            {
                resId = R.drawable.list_cover_beiwa;
            }
            ((MiSoundActivity)owner.activity).imageLoader.loadDrawableByResId(imageView, resId);

            if ((audio.getCoverUrlSmall() != null) && (((MiSoundActivity)owner.activity).imageLoader != null))
            {
                ((MiSoundActivity)owner.activity).imageLoader.loadImage(imageView, audio.getCoverUrlSmall(), false);
            }

            ViewFinder.find(view, R.id.btn_check).setSelected(audio.selected);
            // Both buttons carry the audio as their tag, so the page's shared listeners can read
            // which item was tapped.
            ViewFinder.find(view, R.id.btn_check).setTag(audio);
            ViewFinder.find(view, R.id.btn_check).setOnClickListener(owner.moreClickListener);
            ViewFinder.find(view, R.id.btn_paly_pause_container).setTag(audio);
            ViewFinder.find(view, R.id.btn_paly_pause_container).setOnClickListener(owner.xiamiClickListener);
            ImageView playPauseIcon = (ImageView)ViewFinder.find((ViewGroup)view, R.id.btn_paly_pause).get();
            if (selection == index)
            {
                ViewFinder.find(view, R.id.title).setTextColor(0xFFF54B34);
                ViewFinder.find(view, R.id.title).setSelected(true);
                ViewFinder.find(view, R.id.desc).setTextColor(0xFFF54B34);
                // Only the selected audio keeps a reference to its row view; the other branch
                // clears it, so an audio does not hold a reused view that now shows another item.
                // The bar then starts from the position and duration last stored on the page's
                // playingProgressListener.
                audio.itemView = view;

                // set progress line
                ((ProgressLine)ViewFinder.find(audio.itemView, R.id.progress_line).get()).setBoth(owner.playingProgressListener.currentPosition, owner.playingProgressListener.currentDuration);
                ViewFinder.find(view, R.id.progress_line).show();
                ((MiSoundActivity)owner.activity).imageLoader.loadDrawableByResId(playPauseIcon, R.drawable.list_item_pause_selector);
            }
            else
            {
                // Colour, selection, bar and icon are all reset here because this same view may
                // earlier have drawn the selected row.
                ViewFinder.find(view, R.id.title).setTextColor(0xFF1A1A1A);
                ViewFinder.find(view, R.id.title).setSelected(false);
                ViewFinder.find(view, R.id.desc).setTextColor(0xFF1A1A1A);
                audio.itemView = null;

                // hide progress line
                ViewFinder.find(view, R.id.progress_line).gone();

                ((MiSoundActivity)owner.activity).imageLoader.loadDrawableByResId(playPauseIcon, R.drawable.list_item_play_selector);
            }
        }
    }
}
