/*
 * Fills one artist row. The title comes from the artist's path and the description from the
 * music_count string with albumCount. The icon is always the stock singer drawable, since no cover
 * is loaded. The row is highlighted when it is the selected one, and the right container and arrow
 * are always shown.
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

class ArtistRenderer implements SelectableListAdapter.ItemRenderer {

    final PhoneStoragePage owner;

    ArtistRenderer(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onRenderView(int position, int selectedPosition, View view, Object data) {
        Artist artist = (Artist) data;
        if (artist == null) {
            return;
        }

        ViewFinder.$((ViewGroup) view, R.id.title).setText(artist.path);
        ViewFinder.$((ViewGroup) view, R.id.desc).setText(
                owner.activity.getString(R.string.music_count, artist.albumCount));

        ImageView imageView = (ImageView) ViewFinder.$((ViewGroup) view, R.id.image).get();
        ((MiSoundActivity) owner.activity).imageLoader.loadDrawableByResId(
                imageView, R.drawable.list_singer);
        // Both branches reset the background and the title's selected state, so a row's look
        // follows only the current selectedPosition.
        if (position == selectedPosition) {
            ViewFinder.$((ViewGroup) view, R.id.title).setSelected(true);
            view.setBackgroundColor(0x88EE8C3D);
        } else {
            view.setBackgroundColor(0);
            ViewFinder.$((ViewGroup) view, R.id.title).setSelected(false);
        }

        ViewFinder.$((ViewGroup) view, R.id.right_container).show();
        ViewFinder.$((ViewGroup) view, R.id.right_arrow).show();
    }
}
