/*
 * Fills one favourite audio row. It shows the path as the title and title2 as the subtitle, sets a
 * default cover that the small cover URL replaces when present, and adds a favourite button that
 * reflects and carries the audio.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Audio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class FavoriteAudioRenderer implements SelectableListAdapter.ItemRenderer {

    final LocalMusicPanel owner;

    FavoriteAudioRenderer(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void onRenderView(int index, int selection, View view, Object object) {
        Audio audio = (Audio)object;
        if (audio != null)
        {
            ViewFinder.find((ViewGroup)view, R.id.title).setText(audio.path);
            ViewFinder.find((ViewGroup)view, R.id.desc).setText(audio.title2);
            // The default cover is set first, so a reused row drops the previous item's image when
            // this audio has no cover URL.
            ImageView imageView = (ImageView)ViewFinder.find((ViewGroup)view, R.id.image).get();
            ((MiSoundActivity)owner.activity).imageLoader.loadDrawableByResId(imageView, R.drawable.list_cover_default);
            if ((audio.getCoverUrlSmall() != null) && (((MiSoundActivity)owner.activity).imageLoader != null))
            {
                ((MiSoundActivity)owner.activity).imageLoader.loadImage(imageView, audio.getCoverUrlSmall(), false);
            }
            // The button's selected state mirrors audio.selected, and the audio is set as its tag
            // so the panel's shared favoriteClickListener can tell which item was tapped.
            ViewFinder.find(view, R.id.btn_favorite).setSelected(audio.selected);
            ViewFinder.find(view, R.id.btn_favorite).setTag(audio);
            ViewFinder.find(view, R.id.btn_favorite).setOnClickListener(owner.favoriteClickListener);
        }
    }
}
