/*
 * Fills one artist row. It shows the path as the title, a count line built from albumCount and the
 * default cover. It adds a translucent highlight and a selected title when the row index equals
 * the selection.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.Artist;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class LocalMusicArtistRenderer implements SelectableListAdapter.ItemRenderer {

    final LocalMusicPanel owner;

    LocalMusicArtistRenderer(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }


    @Override
    public void onRenderView(int index, int selection, View view, Object object) {
        Artist artist = (Artist)object;
        if (artist != null)
        {
            ViewFinder.find((ViewGroup)view, R.id.title).setText(artist.path);
            ViewFinder.find((ViewGroup)view, R.id.desc).setText(owner.activity.getString(R.string.music_count, artist.albumCount));
            // Artists have no cover URL step here, so every artist row shows the default cover.
            ImageView imageView = (ImageView)ViewFinder.find((ViewGroup)view, R.id.image).get();
            ((MiSoundActivity)owner.activity).imageLoader.loadDrawableByResId(imageView, R.drawable.list_cover_default);

            // Both branches set the background and the title state because row views are reused;
            // without the else branch a reused view would keep a stale highlight.
            if (index == selection)
            {
                ViewFinder.find((ViewGroup)view, R.id.title).setSelected(true);
                view.setBackgroundColor(0x88EE8C3D);
            }
            else
            {
                view.setBackgroundColor(0);
                ViewFinder.find((ViewGroup)view, R.id.title).setSelected(false);
            }
        }
    }
}
