/*
 * Fills one album row of a SelectableListAdapter list. The title comes from the album's path and
 * the description from the music_count string. The row gets a stock album icon, replaced by the
 * small cover when one exists, and a highlight when it is the selected row. The right-hand
 * container and arrow are shown on every rendered row.
 */
package com.music.channel.ui.library;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.music.channel.MiSoundActivity;
import com.music.channel.R;
import com.music.channel.data.AlbumOrRadio;
import com.music.channel.utils.SelectableListAdapter;
import com.music.channel.utils.ViewFinder;

class AlbumRenderer implements SelectableListAdapter.ItemRenderer {

    final PhoneStoragePage owner;

    AlbumRenderer(PhoneStoragePage owner) {
        this.owner = owner;
    }

    @Override
    public void onRenderView(int position, int selectedPosition, View view, Object data) {
        AlbumOrRadio albumOrRadio = (AlbumOrRadio) data;
        if (albumOrRadio == null) {
            return;
        }

        ViewFinder.$((ViewGroup) view, R.id.title).setText(albumOrRadio.path);
        // The number formatted into the music_count string is the item's updateTime field.
        ViewFinder.$((ViewGroup) view, R.id.desc).setText(
                owner.activity.getString(R.string.music_count, albumOrRadio.updateTime));

        // The stock drawable is set first, so an album without a small cover still shows the album
        // icon.
        ImageView imageView = (ImageView) ViewFinder.$((ViewGroup) view, R.id.image).get();
        ((MiSoundActivity) owner.activity).imageLoader.loadDrawableByResId(imageView, R.drawable.list_album);
        if (albumOrRadio.getCoverUrlSmall() != null && ((MiSoundActivity) owner.activity).imageLoader != null) {
            ((MiSoundActivity) owner.activity).imageLoader.loadImage(imageView, albumOrRadio.getCoverUrlSmall(), false);
        }
        // Both branches set the background and the title's selected state, so the row's look
        // depends only on whether position equals selectedPosition.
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
