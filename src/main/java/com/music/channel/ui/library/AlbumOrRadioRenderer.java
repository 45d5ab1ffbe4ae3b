/*
 * Fills one album-or-radio row. It shows the path as the title and a count line built from
 * updateTime. It sets a default album image, replaced by the small cover when one exists, and
 * highlights the row when it is the selected one.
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

class AlbumOrRadioRenderer implements SelectableListAdapter.ItemRenderer {

    final LocalMusicPanel owner;

    AlbumOrRadioRenderer(LocalMusicPanel localMusicPanel) {
        this.owner = localMusicPanel;
    }

    @Override
    public void onRenderView(int index, int selection, View view, Object object) {
        AlbumOrRadio albumOrRadio = (AlbumOrRadio) object;
        if (albumOrRadio != null)
        {
            ViewFinder.find((ViewGroup) view, R.id.title).setText(albumOrRadio.path);
            // The description formats R.string.music_count with the item's updateTime value.
            ViewFinder.find((ViewGroup) view, R.id.desc).setText(owner.activity.getString(R.string.music_count, albumOrRadio.updateTime));
            // The default drawable is set first, so a reused row shows it rather than the previous
            // item's cover unless a cover URL replaces it.
            ImageView imageView = (ImageView) ViewFinder.find((ViewGroup) view, R.id.image).get();
            ((MiSoundActivity) owner.activity).imageLoader.loadDrawableByResId(imageView, R.drawable.list_album);
            if ((albumOrRadio.getCoverUrlSmall() != null) && (((MiSoundActivity) owner.activity).imageLoader != null))
            {
                ((MiSoundActivity) owner.activity).imageLoader.loadImage(imageView, albumOrRadio.getCoverUrlSmall(), false);
            }

            // Only the row whose index equals selection gets the translucent highlight and a
            // selected title; every other row resets both, because row views are reused.
            if (index == selection)
            {
                ViewFinder.find((ViewGroup) view, R.id.title).setSelected(true);
                view.setBackgroundColor(0x88EE8C3D);
            }
            else
            {
                view.setBackgroundColor(0);
                ViewFinder.find((ViewGroup) view, R.id.title).setSelected(false);
            }
        }
    }
}
